/*
 * First stage of the flip. onPreExecute creates the activity's shared flipProgress. The background
 * step writes the flipped bitmap to a temporary PNG and records the path in lastPath and the
 * outcome in saveSucceeded. onPostExecute then starts FlipFileTask with that path, and
 * FlipFileTask hides flipProgress, so the dialog stays up across both tasks.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class FlipPhotoTask2 extends AsyncTask {
    private final Bitmap bitmap;
    final CollageEditorActivity2 outer;

    FlipPhotoTask2(CollageEditorActivity2 outer, Bitmap flippedBitmap) {
        this.outer = outer;
        this.bitmap = flippedBitmap;
    }

    @Override
    protected void onPreExecute() {
        this.outer.flipProgress = new ProgressHelper(this.outer);
        this.outer.flipProgress.setMessage("Fliping Photo...");
        this.outer.flipProgress.show();
    }

    protected Bitmap saveFlippedPhoto(String... paths) {
        // The folder is external storage /dcim/ AppConfig2.folderName /temp; if it can't be
        // created, opening the stream below throws and saveSucceeded becomes false.
        File file = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig2.folderName + "/temp");
        // The millisecond timestamp gives each save its own file name, unless two saves land in
        // the same millisecond.
        String tempName = "temp_" + Calendar.getInstance().getTimeInMillis();
        if (!file.exists()) {
            file.mkdirs();
        }
        File image = new File(file, new StringBuilder(String.valueOf(tempName)).append(".").append(".png").toString());
        try {
            // lastPath is set before the write, so it holds the path even when saveSucceeded ends
            // false.
            this.outer.lastPath = image.getAbsolutePath();
            FileOutputStream fileOut = new FileOutputStream(image);
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut);
            fileOut.flush();
            fileOut.close();
            // saveSucceeded is set only after compress, flush and close all finish without
            // throwing.
            this.outer.saveSucceeded = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.outer.saveSucceeded = false;
        }
        // pendingBitmap is recycled and cleared whether the write worked or not, after this.bitmap
        // has been written.
        if (this.outer.pendingBitmap != null) {
            this.outer.pendingBitmap.recycle();
            this.outer.pendingBitmap = null;
        }
        return null;
    }

    protected void onPhotoFlipped(Bitmap result) {
        try {
            // This runs on the UI thread. lastPath is set before the write, so FlipFileTask is
            // started even when saveSucceeded is false.
            if (this.outer.lastPath != null) {
                new FlipFileTask(this.outer, this.outer.lastPath).execute(new String[]{this.outer.lastPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return saveFlippedPhoto((String[]) params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onPhotoFlipped((Bitmap) obj);
    }
}
