/*
 * Adds an image to the editor from the path passed to execute. The background step hands params[0]
 * to callAddImageSticker, between showing and hiding a "Loading picture in frame" dialog, and a
 * redraw follows.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPathTask extends AsyncTask<String, Bitmap, Bitmap> {
    ProgressHelper progress;
    final CollageEditorActivity4 owner;

    LoadPathTask(CollageEditorActivity4 owner) {
        this.owner = owner;
	}

	protected Bitmap loadPicture(String... params) {
        // Only the first execute argument is read; calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        CollageEditorActivity4.callAddImageSticker(this.owner, params[0]);
		return null;
	}

	protected void onLoaded(Bitmap response) {
		this.progress.hide();
        this.owner.stickerView.invalidate();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return loadPicture(params);
	}

	@Override
	protected void onPreExecute() {
		this.progress = new ProgressHelper(this.owner);
		this.progress.setMessage("Loading picture in frame");
		this.progress.show();
	}

	@Override
	protected void onPostExecute(final Bitmap result) {
		onLoaded(result);
	}
}
