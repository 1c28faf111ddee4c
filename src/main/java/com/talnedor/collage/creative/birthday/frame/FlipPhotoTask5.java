/*
 * Second step of the flip chain: in the background it writes the flipped bitmap as a PNG into a
 * temp folder under external storage, records that file in activity.savePath and frees the loaded
 * source bitmap. Back on the UI thread it starts SaveFlipTask on that path. The progress dialog
 * shown in onPreExecute is kept in activity.flipProgress and is hidden by SaveFlipTask, not here.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class FlipPhotoTask5 extends AsyncTask {

    private final Bitmap bitmap;
    final CollageActivity activity;

    protected Bitmap writeTempFile(String params[]) {
        File file = new File((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/dcim/").append(AppConfig2.folderName).append("/").append("temp").toString());
        // The current time in milliseconds keeps each temp file name distinct between flips.
        String fileName = (new StringBuilder("temp_")).append(Calendar.getInstance().getTimeInMillis()).toString();
        if (!file.exists())
            file.mkdirs();
        File outFile = new File(file, (new StringBuilder(String.valueOf(fileName))).append(".").append(".png").toString());
        try {
            // savePath is set before the stream opens, so it stays set even when the write throws.
            activity.savePath = outFile.getAbsolutePath();
            java.io.FileOutputStream fileoutputstream = new FileOutputStream(outFile);
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, fileoutputstream);
            fileoutputstream.flush();
            fileoutputstream.close();
            // bitmapChanged records whether the PNG was fully written.
            activity.bitmapChanged = true;
        } catch (Exception exception) {
            exception.printStackTrace();
            activity.bitmapChanged = false;
        }
        if (activity.sourceBitmap != null) {
            // The source bitmap is recycled after the write either way; the flipped bitmap held by
            // this task is left alone.
            activity.sourceBitmap.recycle();
            activity.sourceBitmap = null;
        }
        return null;
    }

    protected void onTempFileWritten(Bitmap result) {
        try {
            // SaveFlipTask needs a written path; with none, the chain stops here.
            if (activity.savePath != null)
                (new SaveFlipTask(activity, activity.savePath)).execute(new String[] {
                    activity.savePath
                });
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    protected Object doInBackground(Object params[]) {
        return writeTempFile((String[])params);
    }

    protected void onPostExecute(Object result) {
        onTempFileWritten((Bitmap)result);
    }

    protected void onPreExecute() {
        activity.flipProgress = new ProgressHelper(activity);
        activity.flipProgress.setMessage("Fliping Photo...");
        activity.flipProgress.show();
    }

    FlipPhotoTask5(CollageActivity collageactivity, Bitmap bitmap) {
        activity = collageactivity;
        this.bitmap = bitmap;
    }
}
