/*
 * Colour picker callback that stores the chosen colour as the text background colour and applies
 * it immediately. Cancelling changes nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final CollageEditorActivity3 activity;

   BackgroundColorListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {}

   @Override
   public void onOk(AmbilWarnaDialog dialog, int newColor) {
      // The colour is stored so that AlphaSeekListener can reuse its RGB later with a new alpha.
      this.activity.textBackgroundColor = newColor;
      this.activity.mainEditText.setBackgroundColor(newColor);
   }
}
