/*
 * Runs placeStickerInPath for the activity's selected sticker off the UI thread, using the path
 * given at construction, while a progress dialog covers the screen.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class FlipFrameTask extends AsyncTask {

    ProgressHelper progress;
    private final String path;
    final CollageActivity activity;

    protected Bitmap processInBackground(String params[]) {
        // selectedSticker must be non-null by the time this background step runs, because its
        // region is read here.
        activity.placeStickerInPath(path, activity.selectedSticker.getRegion(), activity.selectedSticker);
        return null;
    }

    protected void onFlipDone(Bitmap bitmap) {
        progress.hide();
        // The redraw happens on the UI thread after the background placement has finished.
        activity.stickerView.invalidate();
    }

    protected Object doInBackground(Object params[]) {
        return processInBackground((String[])params);
    }

    protected void onPostExecute(Object result) {
        onFlipDone((Bitmap)result);
    }

    protected void onPreExecute() {
        progress = new ProgressHelper(activity);
        progress.show();
    }

    FlipFrameTask(CollageActivity collageactivity, String s) {
        activity = collageactivity;
        path = s;
    }
}
