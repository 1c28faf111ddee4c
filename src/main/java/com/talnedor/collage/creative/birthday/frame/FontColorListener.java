package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class FontColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ColorSwatchListener owner;

    FontColorListener(ColorSwatchListener owner) {
        this.owner = owner;
    }

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
	
	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
        // OK fills the frame body with the picked color, adds the shadow, and sets it as the
        // view's overlay.
        this.owner.host.stickerView.setOverlayBitmap(this.owner.host.applyBlurShadow(this.owner.host.buildColoredBitmap(color)));
	}
}
