/*
 * Adds a new sticker from the file path given as the first execute argument, off the UI thread and
 * under a progress dialog, then redraws the sticker view.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask7 extends AsyncTask
{

    ProgressHelper progress;
    final CollageActivity activity;

    protected Bitmap loadPicture(String params[])
    {
        // Only params[0] is used, so calling execute with no arguments fails here.
        activity.addStickerFromPath(params[0]);
        return null;
    }

    protected void onLoadDone(Bitmap bitmap)
    {
        progress.hide();
        // The redraw runs on the UI thread once the sticker has been added.
        activity.stickerView.invalidate();
    }

    protected Object doInBackground(Object params[])
    {
        return loadPicture((String[])params);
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

    LoadPictureTask7(CollageActivity collageactivity)
    {
        activity = collageactivity;
    }
}
