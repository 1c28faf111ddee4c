package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Puts the flipped picture at path in place of host.selectedSticker off the UI thread, then
 * closes the dialog and redraws.
 */
class FlipPhotoTask3 extends AsyncTask{
	private final String path;
	final TextEditorActivity host;

	FlipPhotoTask3(TextEditorActivity textEditorActivity, String path) {
		this.host = textEditorActivity;
		this.path = path;
	}

	protected Bitmap processImage(String... aparams){
		host.addImageStickerInPath(path, host.selectedSticker.getRegion(), host.selectedSticker);
		return null;
	}

	protected void onFlipFinished(Bitmap bitmap)
	{
		// flipProgress is created in TempSaveTask.onPreExecute, so this task must only follow
		// TempSaveTask.
		host.flipProgress.hide();
		Toast.makeText(host, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
		host.frameView.invalidate();
	}

	@Override
	protected void onPreExecute() {
		
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return processImage((String[]) params);
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		onFlipFinished((Bitmap) bitmap);
	}
	
}
