/*
 * Replaces the sticker in the selected item's region with the image at the constructor's path, on
 * a worker thread, behind a "Loading picture in frame" dialog. The arguments passed to execute are
 * not read.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask3 extends AsyncTask {
    private final String path;
    ProgressHelper progress;
    final CollageEditorActivity2 outer;

    LoadPictureTask3(CollageEditorActivity2 outer, String path) {
        this.outer = outer;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        this.progress = new ProgressHelper(this.outer);
        this.progress.setMessage("Loading picture in frame");
        this.progress.show();
    }

    protected Bitmap flipInBackground(String... params) {
        // selectedItem is read on the worker thread when the task runs and must be non-null; both
        // its region and the item itself go to replaceStickerInRegion.
        this.outer.replaceStickerInRegion(this.path, this.outer.selectedItem.getRegion(), this.outer.selectedItem);
        return null;
    }

    protected void onFlipFinished(Bitmap result) {
        this.progress.hide();
        // Runs on the UI thread after the background step, so the redraw sees the replaced
        // sticker.
        this.outer.collageView.invalidate();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return flipInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onFlipFinished((Bitmap) obj);
    }
}
