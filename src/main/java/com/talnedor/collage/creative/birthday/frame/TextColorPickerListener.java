/*
 * On OK, sets the main text colour to the picked colour. Cancel changes nothing. The colour is not
 * stored in a field.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final BirthdayCollageActivity activity;

   TextColorPickerListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {
   }

   @Override
   public void onOk(AmbilWarnaDialog dialog, int color) {
      this.activity.mainEditText.setTextColor(color);
   }
}
