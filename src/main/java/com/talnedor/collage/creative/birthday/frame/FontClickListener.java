package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class FontClickListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   FontClickListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // The view id is used as an index into FrameData.textures, the array the panel is filled
      // from, so ids must lie within that array. The text_font_12 entry opens a colour picker
      // starting at red instead.
      if(FrameData.textures[view.getId()] == R.drawable.text_font_12) {
         (new AmbilWarnaDialog(this.activity, Color.RED, true, new ColorPickedListener(this))).show();
      } else {
         this.activity.textureRes = FrameData.textures[view.getId()];
         this.activity.stickerView.setBackground(this.activity.blurShadow(this.activity.maskWithDrawable(FrameData.textures[view.getId()])));
      }

   }
}
