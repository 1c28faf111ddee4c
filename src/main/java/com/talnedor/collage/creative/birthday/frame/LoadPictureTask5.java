/*
 * Background step calls callAddStickerInsidePath with the path fixed at construction and the
 * selected sticker with its region. A "Loading picture in frame" dialog shows before it and hides
 * after it, and then the sticker view is redrawn.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask5 extends AsyncTask<String, Bitmap, Bitmap> {
    ProgressHelper progress;
    final CollageEditorActivity4 owner;
    private final String path;

    LoadPictureTask5(CollageEditorActivity4 owner, String path) {
        this.owner = owner;
        this.path = path;
	}

	protected Bitmap loadPicture(String... params) {
        // Any execute arguments are ignored; the path comes from the constructor, and
        // selectedSticker must be non-null when this runs.
        CollageEditorActivity4.callAddStickerInsidePath(this.owner, this.path, this.owner.selectedSticker.getRegion(), this.owner.selectedSticker);
		return null;
	}

	protected void onLoaded(Bitmap response) {
		this.progress.hide();
        this.owner.stickerView.invalidate();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return loadPicture(params);
	}

	@Override
	protected void onPreExecute() {
		this.progress = new ProgressHelper(this.owner);
		this.progress.setMessage("Loading picture in frame");
		this.progress.show();
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		onLoaded(result);
	}
}
