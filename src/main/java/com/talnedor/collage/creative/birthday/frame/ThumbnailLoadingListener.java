/*
 * Shows a row's spinner from 0 when its icon starts loading and hides it once the load completes
 * or fails; the adapter reference is only stored.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThumbnailLoadingListener extends SimpleImageLoadingListener {
	final ThumbnailAdapter adapter;
	private final ProgressBar progressBar;
	ThumbnailLoadingListener(ThumbnailAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// Each load starts from an empty bar.
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}  
	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		progressBar.setVisibility(View.GONE);
	}	

}
