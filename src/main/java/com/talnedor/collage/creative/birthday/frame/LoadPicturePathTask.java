/*
 * Adds a sticker from the path given as the first execute argument on a background thread, showing
 * a progress dialog before the work, then hiding it and redrawing the frame after.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPicturePathTask extends AsyncTask{

	final TextEditorActivity host;
	ProgressHelper progress;

	LoadPicturePathTask(TextEditorActivity textEditorActivity) {
		this.host = textEditorActivity;
	}

	protected Bitmap loadPicturePath(String... aparams){
		// Only aparams[0] is read, so executing with no argument throws.
		host.addSticker(aparams[0]);
		return null;
	}

	protected void onPathLoaded(Bitmap bitmap)
	{
		progress.hide();
		host.frameView.invalidate();
	}

	@Override
	protected void onPreExecute() {
		progress = new ProgressHelper(host);
		progress.setMessage("Loading picture in frame");
		progress.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadPicturePath((String[]) params);
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		onPathLoaded((Bitmap) bitmap);
	}
	
}
