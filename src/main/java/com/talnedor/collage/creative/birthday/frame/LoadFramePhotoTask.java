/*
 * Shows a progress dialog, applies the image at path to the selected sticker's region on a worker
 * thread, then hides the dialog and redraws the sticker canvas on the UI thread.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadFramePhotoTask extends AsyncTask {
    ProgressHelper progress;
    final CollageEditorActivity activity;
    private final String path;

    LoadFramePhotoTask(CollageEditorActivity collageEditorActivity, String str) {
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
        this.progress.setMessage("Loading picture in frame");
        this.progress.show();
    }

    protected Bitmap runInBackground(String... strArr) {
        // Uses the path given to the constructor, not the execute arguments; selectedSticker must
        // be set before the task runs.
        this.activity.applyTextureToRegion(this.path, this.activity.selectedSticker.getRegion(), this.activity.selectedSticker);
        return null;
    }

    protected void handleResult(Bitmap bitmap) {
        this.progress.hide();
        this.activity.stickerCanvas.invalidate();
    }
}
