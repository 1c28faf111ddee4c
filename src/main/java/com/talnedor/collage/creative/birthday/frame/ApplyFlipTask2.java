/*
 * Second stage of a flip. The background step passes the stored path, the selected sticker's
 * region and the sticker itself to callAddStickerInsidePath. The main thread then hides the shared
 * loader, shows a toast and redraws the sticker view.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class ApplyFlipTask2 extends AsyncTask<String, Bitmap, Bitmap> {
    final CollageEditorActivity4 owner;
    private final String path;

    ApplyFlipTask2(CollageEditorActivity4 owner, String path) {
        this.owner = owner;
        this.path = path;
	}

	protected Bitmap applyFlip(String... params) {
        // The path comes from the constructor, not from the execute arguments, and selectedSticker
        // must still be set when this runs.
        CollageEditorActivity4.callAddStickerInsidePath(this.owner, this.path, this.owner.selectedSticker.getRegion(), this.owner.selectedSticker);
		return null;
	}

	protected void onApplied(Bitmap response) {
        // owner.loader is the loader that FlipImageTask3.onPreExecute created and showed, so this
        // task has to follow that one.
        this.owner.loader.hide();
        Toast.makeText(this.owner, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
        this.owner.stickerView.invalidate();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return applyFlip(params);
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		onApplied(result);
	}
}
