/*
 * Adds a photo sticker from a path on a worker thread behind a progress dialog, then hides the
 * dialog and redraws the collage view on the UI thread.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadFrameTask2 extends AsyncTask {
    ProgressHelper progress;
    final CollageEditorActivity2 outer;

    LoadFrameTask2(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    protected void onPreExecute() {
        this.progress = new ProgressHelper(this.outer);
        this.progress.setMessage("Loading picture in frame");
        this.progress.show();
    }

    protected Bitmap loadFrameInBackground(String... params) {
        // params[0] is the path given to execute; execute must receive a non-empty String array,
        // or this cast or index throws.
        this.outer.addPhotoSticker(params[0]);
        return null;
    }

    protected void onFrameLoaded(Bitmap result) {
        this.progress.hide();
        this.outer.collageView.invalidate();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadFrameInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onFrameLoaded((Bitmap) obj);
    }
}
