package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Loads the picture at the constructor path into the selected sticker's region on a background
 * thread. An unlabelled progress dialog is shown meanwhile. The sticker view is redrawn once it
 * finishes.
 */
class LoadPictureTask6 extends AsyncTask {

	ProgressHelper loadingDialog;
	private final String path;
	final CollageEditorActivity5 editor;

	LoadPictureTask6(CollageEditorActivity5 editor, String path) {
		this.editor = editor;
		this.path = path;
	}

	protected Bitmap loadPicture(String... args) {
		// The call reads editor.selectedSticker twice, so the sticker must be non-null when the
		// task starts.
		editor.addImageStickerInPath(path, editor.selectedSticker.getRegion(), editor.selectedSticker);

		return null;

	}

	@Override
	protected void onPreExecute() {
		loadingDialog = new ProgressHelper(editor);
		loadingDialog.show();
	}

	protected void onPictureLoaded(Bitmap result) {
		// loadingDialog is always set by onPreExecute, which runs before this.
		loadingDialog.hide();
		editor.stickerView.invalidate();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadPicture((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onPictureLoaded((Bitmap) result);
	}

}
