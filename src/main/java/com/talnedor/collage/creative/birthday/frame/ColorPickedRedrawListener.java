/*
 * Handles the color picker opened from the last texture swatch: the picked color goes through the
 * same mask-and-shadow path that texture swatches use.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedRedrawListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ColorSwatchClickListener swatchListener;

    ColorPickedRedrawListener(ColorSwatchClickListener colorSwatchClickListener) {
        this.swatchListener = colorSwatchClickListener;
    }

    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        // The color mask result feeds createBlurredShadow, and that bitmap becomes the canvas
        // overlay.
        this.swatchListener.activity.stickerCanvas.setOverlayBitmap(this.swatchListener.activity.createBlurredShadow(this.swatchListener.activity.applyColorMask(color)));
    }
}
