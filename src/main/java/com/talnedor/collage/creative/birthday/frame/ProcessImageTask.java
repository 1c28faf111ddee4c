/*
 * Runs host.addImageStickerInPath off the UI thread with the selected sticker's region, then hides
 * its progress dialog and invalidates the frame view on the UI thread.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Puts the picture at path in place of host.selectedSticker, in the background behind its own
 * progress dialog.
 */
class ProcessImageTask extends AsyncTask{
	private final String path;
	final TextEditorActivity host;
	ProgressHelper progress;

	ProcessImageTask(TextEditorActivity textEditorActivity, String path) {
		this.host = textEditorActivity;
		this.path = path;
	}

	protected Bitmap processImage(String... aparams){
		// The execute arguments are ignored; path comes from the constructor, and
		// host.selectedSticker must be non-null.
		host.addImageStickerInPath(path, host.selectedSticker.getRegion(), host.selectedSticker);
		return null;
	}

	protected void onProcessed(Bitmap bitmap)
	{
		progress.hide();
		host.frameView.invalidate();
	}

	@Override
	protected void onPreExecute() {
		// Unlike LoadPictureTask4, no message is set on the dialog.
		progress = new ProgressHelper(host);
		progress.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return processImage((String[]) params);
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		onProcessed((Bitmap) bitmap);
	}
	
}
