/*
 * On OK, stores the picked colour in textBackgroundColor and paints the text background with it.
 * The alpha slider later reuses its RGB. Cancel changes nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final BirthdayCollageActivity activity;

   BackgroundColorPickerListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {
   }

   @Override
   public void onOk(AmbilWarnaDialog dialog, int color) {
      this.activity.textBackgroundColor = color;
      this.activity.mainEditText.setBackgroundColor(color);
   }
}
