package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FontColorClickListener implements android.view.View.OnClickListener {

    final CollageActivity activity;

    /**
     * The view id is used as an index into fontDrawables, so every id must lie within that array.
     */
    public void onClick(View view) {

        // The last font item opens a color picker instead of applying a texture
        if (TextFontResources.fontDrawables[view.getId()] == R.drawable.text_font_12) {
            yuku.ambilwarna.a dialog = new yuku.ambilwarna.a(activity, 0xffff0000, true, new FontColorPickedListener(this));
            dialog.d();
        } else {
            // Remembered so LoadFrameFromUrlTask can rebuild this same texture after a frame
            // change.
            activity.textureResId = TextFontResources.fontDrawables[view.getId()];
            activity.stickerView.setTexture(activity.blurShadow(activity.maskBitmapWithDrawable(TextFontResources.fontDrawables[view.getId()])));
            return;
        }
    }

    FontColorClickListener(CollageActivity collageactivity) {
        activity = collageactivity;
    }
}
