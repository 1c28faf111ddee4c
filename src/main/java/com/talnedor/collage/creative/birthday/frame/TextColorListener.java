/*
 * Colour picker callback that sets the text box's text colour to the chosen colour. Cancelling
 * leaves the colour as it was.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final CollageEditorActivity3 activity;

   TextColorListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {}

   @Override
   public void onOk(AmbilWarnaDialog dialog, int newColor) {
      this.activity.mainEditText.setTextColor(newColor);
   }
}
