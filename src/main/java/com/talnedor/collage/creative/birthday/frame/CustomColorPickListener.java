/*
 * Applies a free colour from the picker as the frame, reached from the colour button's last
 * swatch. OK masks with that colour, adds the blurred shadow and sets the result, and cancel
 * leaves the frame as it was.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class CustomColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final ColorButtonClickListener parent;

	CustomColorPickListener(ColorButtonClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCancel(final AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog dialog, final int color) {
		// Unlike the swatch path, this path does not update textureRes.
		parent.textEditor.frameView.setFrameBitmap(parent.textEditor.blurShadow(parent.textEditor
				.maskBitmapByColor(color)));
	}

}
