/*
 * Adds a sticker from an image path on a worker thread, wrapped by a progress dialog that is
 * hidden, with a canvas redraw, once the work ends.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask2 extends AsyncTask {
    ProgressHelper progress;
    final CollageEditorActivity activity;

    LoadPictureTask2(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    protected Object doInBackground(Object[] objArr) {
        return runInBackground((String[]) objArr);
    }

    protected void onPostExecute(Object obj) {
        handleResult((Bitmap) obj);
    }

    protected void onPreExecute() {
        this.progress = new ProgressHelper(this.activity);
        this.progress.setMessage("Loading picture in frame");
        this.progress.show();
    }

    protected Bitmap runInBackground(String... strArr) {
        // The path comes from the first execute argument, so execute needs at least one string.
        this.activity.addStickerFromPath(strArr[0]);
        return null;
    }

    protected void handleResult(Bitmap bitmap) {
        this.progress.hide();
        this.activity.stickerCanvas.invalidate();
    }
}
