/*
 * Handles taps on texture swatches: each view's id is an index into FrameData.textures, and the
 * chosen texture is masked, shadowed and set as the canvas overlay.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorSwatchClickListener implements View.OnClickListener {
    final CollageEditorActivity activity;

    ColorSwatchClickListener(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    public void onClick(View view) {
        // Starting color shown in the picker dialog.
        int initialColor = Color.RED;
        // The last swatch opens a color picker instead of applying a texture
        if (FrameData.textures[view.getId()] == R.drawable.text_font_12) {
            AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(this.activity, initialColor, true, new ColorPickedRedrawListener(this));
            ambilWarnaDialog.show();
            return;
        }
        // Remembered on the activity only for texture swatches, because the picker branch returns
        // before this.
        this.activity.textureResId = FrameData.textures[view.getId()];
        this.activity.stickerCanvas.setOverlayBitmap(this.activity.createBlurredShadow(this.activity.applyDrawableMask(FrameData.textures[view.getId()])));
    }
}
