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
        // OK wraps the picked color in a fill, then a color item, and applies it to the sticker
        // view.
        this.owner.host.stickerView.applyColorItem(this.owner.host.createColorItem(this.owner.host.createColorFill(color)));
	}
}
