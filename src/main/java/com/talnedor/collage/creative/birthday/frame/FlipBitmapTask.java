/*
 * Raw AsyncTask whose untyped doInBackground and onPostExecute only cast and forward to the typed
 * methods. The progress dialog is created in onPreExecute, then hidden after the replacement, and
 * the collage view is then redrawn.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Replaces the sticker in selectedItem's region with the image at path, behind its own progress
 * dialog.
 */
class FlipBitmapTask extends AsyncTask {
    private final String path;
    ProgressHelper progress;
    final CollageEditorActivity2 outer;

    FlipBitmapTask(CollageEditorActivity2 outer, String path) {
        this.outer = outer;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        this.progress = new ProgressHelper(this.outer);
        this.progress.show();
    }

    protected Bitmap flipInBackground(String... params) {
        // selectedItem is read when the task runs, not when it is built, and must be non-null
        // then; the result is always null.
        this.outer.replaceStickerInRegion(this.path, this.outer.selectedItem.getRegion(), this.outer.selectedItem);
        return null;
    }

    protected void onFlipFinished(Bitmap result) {
        this.progress.hide();
        this.outer.collageView.invalidate();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast needs execute to receive a String array; calling execute with no arguments
        // passes an Object array and throws ClassCastException.
        return flipInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onFlipFinished((Bitmap) obj);
    }
}
