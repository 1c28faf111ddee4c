package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Places a picture into the currently selected sticker. A labelled progress dialog is shown while
 * addImageStickerInPath runs on a background thread. The dialog is then hidden and the sticker
 * view redrawn.
 */
class LoadPictureInFrameTask extends AsyncTask {

	ProgressHelper loadingDialog;
	/**
	 * The picture comes from this constructor path, not from the arguments given to execute.
	 */
	private final String path;
	final CollageEditorActivity5 editor;

	LoadPictureInFrameTask(CollageEditorActivity5 editor, String path) {
		this.editor = editor;
		this.path = path;
	}

	protected Bitmap loadPicture(String... args) {

		// editor.selectedSticker must be non-null, since both its region and the sticker itself
		// are passed in.
		editor.addImageStickerInPath(path, editor.selectedSticker.getRegion(), editor.selectedSticker);

		return null;
	}

	@Override
	protected void onPreExecute() {
		loadingDialog = new ProgressHelper(editor);
		loadingDialog.setMessage("Loading picture in frame");
		loadingDialog.show();
	}

	protected void onPictureLoaded(Bitmap result) {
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
