/*
 * Loads the picture at filePath into the selected sticker's region off the main thread while a
 * progress dialog shows. It then hides the dialog and redraws the sticker view, and the arguments
 * passed to execute are ignored.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class PictureLoadTask extends AsyncTask<String, String, Bitmap> {

	ProgressHelper loadingDialog;
	final CollageEditorActivity3 editor;
	private final String filePath;

	PictureLoadTask(CollageEditorActivity3 editor, String filePath) {
		this.editor = editor;
		this.filePath = filePath;
	}

	@Override
	protected void onPreExecute() {

		loadingDialog = new ProgressHelper(editor);
		loadingDialog.show();

	}

	@Override
	protected Bitmap doInBackground(String... params) {

		// selectedSticker must be set before execute, because both it and its region are read on
		// the worker thread.
		editor.addStickerInPath(filePath, editor.selectedSticker.getRegion(), editor.selectedSticker);
		return null;

	}

	@Override
	protected void onPostExecute(Bitmap bm) {

		loadingDialog.hide();
		editor.stickerView.invalidate();

	}

}
