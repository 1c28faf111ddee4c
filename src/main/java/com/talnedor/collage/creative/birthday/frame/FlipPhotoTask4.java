/*
 * Last step of the flip chain. In the background it re-adds the image at path into the selected
 * sticker's region. Afterwards it hides editor.flipProgress, which SaveTempBitmapTask created,
 * shows a toast and redraws the sticker view.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoTask4 extends AsyncTask {

	private final String path;

	final CollageEditorActivity5 editor;

	FlipPhotoTask4(CollageEditorActivity5 editor, String path) {
		this.editor = editor;
		this.path = path;
	}

	protected Bitmap flipPhoto(String... args) {

		// editor.selectedSticker must be non-null here. This call runs on the background thread.
		editor.addImageStickerInPath(path, editor.selectedSticker.getRegion(), editor.selectedSticker);

		// The null result is passed on to onFlipped, which does not read it.
		return null;
	}

	protected void onFlipped(Bitmap result) {
		editor.flipProgress.hide();
		Toast.makeText(editor, "Flip Photo Successfully", Toast.LENGTH_SHORT)
				.show();
		editor.stickerView.invalidate();
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Object doInBackground(Object... params) {
		return flipPhoto((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onFlipped((Bitmap) result);
	}
}
