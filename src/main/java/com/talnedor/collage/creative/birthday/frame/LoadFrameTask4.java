package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Shows a "Loading picture in frame" progress dialog. It then calls addImageSticker on a
 * background thread and afterwards hides the dialog and redraws the sticker view. onPreExecute
 * creates loadingDialog before onFrameLoaded hides it.
 */
class LoadFrameTask4 extends AsyncTask {

	ProgressHelper loadingDialog;
	final CollageEditorActivity5 editor;

	LoadFrameTask4(CollageEditorActivity5 editor) {
		this.editor = editor;
	}

	protected Bitmap loadFrame(String... path) {

		// The caller must pass at least one String to execute, because doInBackground casts params
		// to String[] and this reads index 0.
		editor.addImageSticker(path[0]);

		return null;
	}

	@Override
	protected void onPreExecute() {
		loadingDialog = new ProgressHelper(editor);
		loadingDialog.setMessage("Loading picture in frame");
		loadingDialog.show();
	}

	protected void onFrameLoaded(Bitmap result) {
		loadingDialog.hide();
		editor.stickerView.invalidate();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadFrame((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onFrameLoaded((Bitmap) result);
	}

}
