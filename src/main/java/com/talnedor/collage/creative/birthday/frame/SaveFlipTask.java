/*
 * Last step of the flip chain: off the UI thread it places the flipped PNG at the given path into
 * the selected sticker's region, then hides the progress dialog and reports success.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class SaveFlipTask extends AsyncTask {

    private final String path;
    final CollageActivity activity;

    protected Bitmap processInBackground(String params[]) {
        // path is the temp file that FlipPhotoTask5 just wrote; the execute arguments are not
        // read.
        activity.placeStickerInPath(path, activity.selectedSticker.getRegion(), activity.selectedSticker);
        return null;
    }

    protected void onFlipDone(Bitmap bitmap) {
        // Hides the dialog that FlipPhotoTask5 stored in flipProgress.
        activity.flipProgress.hide();
        Toast.makeText(activity, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
        activity.stickerView.invalidate();
    }

    protected Object doInBackground(Object params[]) {
        return processInBackground((String[])params);
    }

    protected void onPostExecute(Object result) {
        onFlipDone((Bitmap)result);
    }

    /**
     * Nothing is shown here, since FlipPhotoTask5 has already put up the dialog.
     */
    protected void onPreExecute() {
    }

    SaveFlipTask(CollageActivity collageactivity, String s) {
        activity = collageactivity;
        path = s;
    }
}
