package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class FontClickListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   FontClickListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // The view id is used as an index into textureIds, so ids must lie within that array. The
      // text_font_12 entry opens a colour picker starting at red instead.
      if(FrameLayouts.textureIds[view.getId()] == R.drawable.text_font_12) {
         (new AmbilWarnaDialog(this.activity, -65536, true, new ColorPickedListener(this))).show();
      } else {
         this.activity.textureRes = FrameLayouts.textureIds[view.getId()];
         this.activity.stickerView.setTexture(this.activity.blurShadow(this.activity.maskWithDrawable(FrameLayouts.textureIds[view.getId()])));
      }

   }
}
