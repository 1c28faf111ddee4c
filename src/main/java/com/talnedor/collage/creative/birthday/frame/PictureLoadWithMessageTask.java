/*
 * Does the same background load as PictureLoadTask, adding the picture at filePath to the selected
 * sticker's region. The difference is that its progress dialog shows a loading message.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class PictureLoadWithMessageTask extends AsyncTask<String, String, Bitmap> {

	ProgressHelper loadingDialog;
	final CollageEditorActivity3 editor;
	private final String filePath;

	PictureLoadWithMessageTask(CollageEditorActivity3 editor, String filePath) {
		this.editor = editor;
		this.filePath = filePath;
	}

	@Override
	protected void onPreExecute() {

		loadingDialog = new ProgressHelper(editor);
		loadingDialog.setMessage("Loading picture in frame");
		loadingDialog.show();

	}

	@Override
	protected Bitmap doInBackground(String... params) {

		// Runs on the worker thread and reads filePath rather than the execute arguments.
		// selectedSticker must be non-null by then.
		editor.addStickerInPath(filePath, editor.selectedSticker.getRegion(), editor.selectedSticker);
		return null;

	}

	@Override
	protected void onPostExecute(Bitmap bm) {

		// Runs on the main thread after the load, so this redraw sees the added picture.
		loadingDialog.hide();
		editor.stickerView.invalidate();

	}

}
