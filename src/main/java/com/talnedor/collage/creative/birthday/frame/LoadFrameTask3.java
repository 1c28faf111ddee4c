/*
 * Calls callAddStickerInsidePath on a background thread with the stored path, the selected sticker
 * and its region. Its own progress dialog shows before and hides after, and then the sticker view
 * is redrawn.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadFrameTask3 extends AsyncTask<String, Bitmap, Bitmap> {
    /**
     * Created in onPreExecute and hidden in onLoaded, so it is null until the task starts.
     */
    ProgressHelper progress;
    final CollageEditorActivity4 owner;
    private final String path;

    LoadFrameTask3(CollageEditorActivity4 owner, String path) {
        this.owner = owner;
        this.path = path;
	}

	protected Bitmap loadPicture(String... params) {
        // selectedSticker is read when the background step runs, not when the task is built, so it
        // must still be set then.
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
		this.progress.show();
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		onLoaded(result);
	}
}
