/*
 * Replaces the selected sticker's picture with the one at path while a progress dialog shows, then
 * hides the dialog and redraws the frame view on the UI thread.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Same background work as ProcessImageTask, with a "Loading picture in frame" message.
 */
class LoadPictureTask4 extends AsyncTask {
	private final String path;

	final TextEditorActivity host;
	ProgressHelper progress;

	LoadPictureTask4(TextEditorActivity textEditorActivity, String path) {
		this.host = textEditorActivity;
		this.path = path;
	}

	protected Bitmap loadPicture(String... aparams){
		// The path comes from the constructor, not from execute's arguments, and
		// host.selectedSticker must be non-null when the task runs.
		host.addImageStickerInPath(path, host.selectedSticker.getRegion(), host.selectedSticker);
		return null;
	}

	protected void onPictureLoaded(Bitmap bitmap)
	{
		progress.hide();
		host.frameView.invalidate();
	}

	@Override
	protected void onPreExecute() {
		// Created on the UI thread before the work starts, so onPictureLoaded can hide it.
		progress = new ProgressHelper(host);
		progress.setMessage("Loading picture in frame");
		progress.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadPicture((String[]) params);
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		onPictureLoaded((Bitmap) bitmap);
	}
	
}
