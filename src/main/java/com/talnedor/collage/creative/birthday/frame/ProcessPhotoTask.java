/*
 * Applies the image at path to the selected sticker's region on a worker thread while a progress
 * dialog with no custom message is shown, then hides it and redraws the canvas.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class ProcessPhotoTask extends AsyncTask {
    ProgressHelper progress;
    final CollageEditorActivity activity;
    private final String path;

    ProcessPhotoTask(CollageEditorActivity collageEditorActivity, String str) {
        this.activity = collageEditorActivity;
        this.path = str;
    }

    protected Object doInBackground(Object[] objArr) {
        return runInBackground((String[]) objArr);
    }

    protected void onPostExecute(Object obj) {
        handleResult((Bitmap) obj);
    }

    protected void onPreExecute() {
        this.progress = new ProgressHelper(this.activity);
        this.progress.show();
    }

    protected Bitmap runInBackground(String... strArr) {
        // Execute arguments are ignored; the stored path is used, and selectedSticker must be
        // non-null when the worker runs.
        this.activity.applyTextureToRegion(this.path, this.activity.selectedSticker.getRegion(), this.activity.selectedSticker);
        return null;
    }

    protected void handleResult(Bitmap bitmap) {
        this.progress.hide();
        this.activity.stickerCanvas.invalidate();
    }
}
