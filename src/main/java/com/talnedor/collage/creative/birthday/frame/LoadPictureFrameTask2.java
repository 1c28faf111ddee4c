/*
 * Places the image at the given path into the selected sticker's region off the UI thread, showing
 * a loading dialog until done and then redrawing.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureFrameTask2 extends AsyncTask
{

    ProgressHelper progress;
    private final String path;
    final CollageActivity activity;

    protected Bitmap processInBackground(String params[])
    {
        // The path comes from the constructor, not from the execute arguments; selectedSticker
        // must be set before the task runs.
        activity.placeStickerInPath(path, activity.selectedSticker.getRegion(), activity.selectedSticker);
        return null;
    }

    protected void onLoadDone(Bitmap bitmap)
    {
        progress.hide();
        // The redraw comes after hiding so that the placed picture appears.
        activity.stickerView.invalidate();
    }

    protected Object doInBackground(Object params[])
    {
        return processInBackground((String[])params);
    }

    protected void onPostExecute(Object result)
    {
        onLoadDone((Bitmap)result);
    }

    protected void onPreExecute()
    {
        progress = new ProgressHelper(activity);
        progress.setMessage("Loading picture in frame");
        progress.show();
    }

    LoadPictureFrameTask2(CollageActivity collageactivity, String s)
    {
        activity = collageactivity;
        path = s;
    }
}
