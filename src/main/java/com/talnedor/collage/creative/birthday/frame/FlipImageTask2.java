/*
 * Runs a flip as a background job: the UI thread opens a progress dialog kept in
 * activity.flipProgress, a worker writes the flipped bitmap as a PNG under the external DCIM temp
 * folder, and the result step starts SaveFlippedPhotoTask on that file. The path and the
 * sourceChanged flag are left on the activity for later steps.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class FlipImageTask2 extends AsyncTask {
    final CollageEditorActivity activity;
    private final Bitmap bitmap;

    FlipImageTask2(CollageEditorActivity collageEditorActivity, Bitmap bitmap) {
        this.activity = collageEditorActivity;
        this.bitmap = bitmap;
    }

    protected Object doInBackground(Object[] objArr) {
        return runInBackground((String[]) objArr);
    }

    protected void onPostExecute(Object obj) {
        handleResult((Bitmap) obj);
    }

    protected void onPreExecute() {
        // Kept on the activity rather than locally because SaveFlippedPhotoTask hides it when the
        // chain ends.
        this.activity.flipProgress = new ProgressHelper(this.activity);
        this.activity.flipProgress.setMessage("Fliping Photo...");
        this.activity.flipProgress.show();
    }

    // Writes the flipped bitmap to a temporary PNG file
    protected Bitmap runInBackground(String... strArr) {
        // Built from the external storage root and AppConfig2.folderName; mkdirs creates missing
        // folders, and the millisecond timestamp gives each run its own file name.
        String tempDirPath = Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig2.folderName + "/temp";
        String fileName = "temp_" + Calendar.getInstance().getTimeInMillis();
        File file = new File(tempDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File outFile = new File(file, new StringBuilder(String.valueOf(fileName)).append(".").append(".png").toString());
        try {
            // Set before writing, so later steps read this path whichever way the write goes;
            // sourceChanged records the outcome.
            this.activity.currentImagePath = outFile.getAbsolutePath();
            FileOutputStream fileOutputStream = new FileOutputStream(outFile);
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            this.activity.sourceChanged = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.sourceChanged = false;
        }
        // Recycled after the write in both cases; the method returns null, so handleResult gets
        // null.
        if (this.activity.sourceBitmap != null) {
            this.activity.sourceBitmap.recycle();
            this.activity.sourceBitmap = null;
        }
        return null;
    }

    protected void handleResult(Bitmap bitmap) {
        try {
            if (this.activity.currentImagePath != null) {
                new SaveFlippedPhotoTask(this.activity, this.activity.currentImagePath).execute(new String[]{this.activity.currentImagePath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
