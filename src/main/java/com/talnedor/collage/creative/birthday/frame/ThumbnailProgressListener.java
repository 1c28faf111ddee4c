/*
 * Sets a row spinner to the percentage of the icon downloaded so far.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ThumbnailProgressListener implements ImageLoadingProgressListener {
	private final ProgressBar progressBar;
	final ThumbnailAdapter adapter;

	ThumbnailProgressListener(ThumbnailAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// For example, 300 of 1200 bytes gives 25; float math means a zero total does not throw.
		progressBar.setProgress(Math.round(100.0f * current / total));
	}

}
