package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener extends com.a.a.b.f.c {
	final StickerPickerAdapter host;

	ImageLoadListener(StickerPickerAdapter stickerPickerAdapter) {
		this.host = stickerPickerAdapter;
	}

	/**
	 * Overrides only to call through to the superclass with the same arguments.
	 */
	@Override
	public void a(String s, View view, Bitmap bitmap) {
		super.a(s, view, bitmap);
	}
}
