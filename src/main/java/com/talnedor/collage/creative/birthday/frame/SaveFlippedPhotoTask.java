/*
 * Last step of the flip chain begun by FlipImageTask2: a worker applies the flipped file at path
 * to the selected sticker's region, then the UI thread closes the flip progress dialog, shows a
 * toast and redraws the canvas.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class SaveFlippedPhotoTask extends AsyncTask {
    final CollageEditorActivity activity;
    private final String path;

    SaveFlippedPhotoTask(CollageEditorActivity collageEditorActivity, String str) {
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
    }

    protected Bitmap runInBackground(String... strArr) {
        // Execute arguments are ignored in favour of the stored path; selectedSticker must still
        // be set when the worker runs.
        this.activity.applyTextureToRegion(this.path, this.activity.selectedSticker.getRegion(), this.activity.selectedSticker);
        return null;
    }

    /**
     * Hides the dialog opened by FlipImageTask2, so flipProgress must still hold that dialog.
     */
    protected void handleResult(Bitmap bitmap) {
        this.activity.flipProgress.hide();
        Toast.makeText(this.activity, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
        this.activity.stickerCanvas.invalidate();
    }
}
