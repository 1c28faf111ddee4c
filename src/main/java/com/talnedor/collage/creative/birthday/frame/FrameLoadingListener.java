/*
 * Drives a per-tile ProgressBar from image-loader callbacks. When a load starts, the bar is reset
 * to 0 and shown, and it is hidden again when the load completes or fails. The host is only
 * stored.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class FrameLoadingListener extends SimpleImageLoadingListener {
	private final ProgressBar progressBar;
	final FrameListHost host;
	FrameLoadingListener(FrameListHost host, ProgressBar progressBar) {
		this.host = host;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// Starting from 0 clears any value left from an earlier load shown in the same bar.
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		progressBar.setVisibility(View.GONE);
	}
}
