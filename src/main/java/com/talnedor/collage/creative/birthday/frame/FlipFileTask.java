package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Swaps the saved flipped file into the sticker in selectedItem's region, off the main thread.
 */
class FlipFileTask extends AsyncTask {
    private final String path;
    final CollageEditorActivity2 outer;

    FlipFileTask(CollageEditorActivity2 outer, String path) {
        this.outer = outer;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
    }

    protected Bitmap flipInBackground(String... params) {
        // params are not read; the path comes from the constructor.
        this.outer.replaceStickerInRegion(this.path, this.outer.selectedItem.getRegion(), this.outer.selectedItem);
        return null;
    }

    protected void onFlipFinished(Bitmap result) {
        // Hides the flipProgress that FlipPhotoTask2 created, so this task must run after that
        // one.
        this.outer.flipProgress.hide();
        Toast.makeText(this.outer, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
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
