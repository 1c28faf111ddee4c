package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class FontColorClickListener implements android.view.View.OnClickListener {

    final CollageActivity activity;

    /**
     * The view id is used as an index into FrameData.textures, so every id must lie within that array.
     */
    public void onClick(View view) {

        // The last font item opens a color picker instead of applying a texture
        if (FrameData.textures[view.getId()] == R.drawable.text_font_12) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(activity, 0xffff0000, true, new FontColorPickedListener(this));
            dialog.show();
        } else {
            // Remembered so LoadFrameFromUrlTask can rebuild this same texture after a frame
            // change.
            activity.textureResId = FrameData.textures[view.getId()];
            activity.stickerView.setBackgroundImage(activity.blurShadow(activity.maskBitmapWithDrawable(FrameData.textures[view.getId()])));
            return;
        }
    }

    FontColorClickListener(CollageActivity collageactivity) {
        activity = collageactivity;
    }
}
