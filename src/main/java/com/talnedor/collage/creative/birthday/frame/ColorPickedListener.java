/*
 * Used by FontClickListener's colour-picker entry. On OK, the sticker view background becomes a
 * fill of the chosen colour run through the activity's blurShadow. Cancelling changes nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final FontClickListener owner;

   ColorPickedListener(FontClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {}

   @Override
   public void onOk(AmbilWarnaDialog dialog, int newColor) {
      this.owner.activity.stickerView.setBackground(this.owner.activity.blurShadow(this.owner.activity.fillWithColor(newColor)));
   }
}
