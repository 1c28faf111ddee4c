package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ToolButtonClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;

   ToolButtonClickListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   /**
    * Each tool button's view id must be a valid index into FrameData.textures, or the
    * lookup throws.
    */
   public void onClick(View view) {
      // the text_font_12 entry opens a colour picker instead of applying a texture
      if (FrameData.textures[view.getId()] == R.drawable.text_font_12) {
         (new AmbilWarnaDialog(this.activity, Color.RED, true, new ToolColorPickCallback(this))).show();
      } else {
         // Remembered before rendering so the chosen texture outlives this click.
         this.activity.defaultTextureRes = FrameData.textures[view.getId()];
         this.activity.stickerView.setBackgroundImage(this.activity.createShadow(this.activity.maskWithDrawable(FrameData.textures[view.getId()])));
      }

   }
}
