package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LocalPictureLoadTask extends AsyncTask<String, String, Bitmap> {

	ProgressHelper loadingDialog;
	final CollageEditorActivity3 editor;

	LocalPictureLoadTask(CollageEditorActivity3 editor) {
		this.editor = editor;
	}

	@Override
	protected void onPreExecute() {

		loadingDialog = new ProgressHelper(editor);
		loadingDialog.setMessage("Loading picture in frame");
		loadingDialog.show();

	}

	@Override
	protected Bitmap doInBackground(String... params) {

		// execute must be given at least one string, or params[0] throws; that first string is the
		// frame sticker's source.
		editor.addFrameSticker(params[0]);
		return null;

	}

	@Override
	protected void onPostExecute(Bitmap bm) {

		loadingDialog.hide();
		editor.stickerView.invalidate();
	}

}
