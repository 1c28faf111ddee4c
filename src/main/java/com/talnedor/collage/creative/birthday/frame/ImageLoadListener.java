/*
 * Image-loading callback for StickerPickerAdapter that only defers to the library's default
 * completion handling; the loaded bitmap is not used further here.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final StickerPickerAdapter host;

	ImageLoadListener(StickerPickerAdapter stickerPickerAdapter) {
		this.host = stickerPickerAdapter;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
	}
}
