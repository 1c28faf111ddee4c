/*
 * Handles the colour picker that ToolButtonClickListener opens. On OK it fills a shape with the
 * colour, adds a shadow and sets the result as the sticker view background. Unlike the texture
 * path, defaultTextureRes is left unchanged.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class ToolColorPickCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final ToolButtonClickListener clickListener;

   ToolColorPickCallback(ToolButtonClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {
   }

   @Override
   public void onOk(AmbilWarnaDialog dialog, int color) {
      this.clickListener.activity.stickerView.setBackgroundImage(this.clickListener.activity.createShadow(this.clickListener.activity.fillWithColor(color)));
   }
}
