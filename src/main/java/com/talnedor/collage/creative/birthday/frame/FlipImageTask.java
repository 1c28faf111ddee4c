/*
 * Runs the first of two flip steps. It writes an already flipped bitmap to a temporary PNG off the
 * UI thread, then passes that file to FlipPhotoTask. The two tasks share state through the
 * activity: savedPath holds the file location, isBitmapReady reports whether the write succeeded,
 * and flipProgress is opened here and closed by FlipPhotoTask.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class FlipImageTask extends AsyncTask<String, Integer, Bitmap> {
   final BirthdayCollageActivity activity;
   private final Bitmap bitmap;

   FlipImageTask(BirthdayCollageActivity activity, Bitmap bitmap) {
      this.activity = activity;
      this.bitmap = bitmap;
   }

   protected Bitmap flipInBackground(String... params) {
      // The temp folder is under external storage at dcim/<folderName>/temp and is created on
      // first use. The millisecond timestamp keeps file names apart between runs.
      File directory = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig2.folderName + "/temp");
      String fileName = "temp_" + Calendar.getInstance().getTimeInMillis();
      if(!directory.exists()) {
         directory.mkdirs();
      }

      File file = new File(directory, new StringBuilder(String.valueOf(fileName)).append(".").append(".png").toString());

      try {
         // savedPath is set before the file is opened, so it holds this path even if the write
         // throws. onFlipDone then still starts FlipPhotoTask.
         this.activity.savedPath = file.getAbsolutePath();
         FileOutputStream stream = new FileOutputStream(file);
         this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         stream.flush();
         stream.close();
         this.activity.isBitmapReady = true;
      } catch (Exception e) {
         e.printStackTrace();
         this.activity.isBitmapReady = false;
      }

      // Runs whether or not the write succeeded: it recycles the loaded source bitmap and clears
      // the field.
      if(this.activity.sourceBitmap != null) {
         this.activity.sourceBitmap.recycle();
         this.activity.sourceBitmap = null;
      }

      return null;
   }

   protected void onFlipDone(Bitmap result) {
      try {
         // Runs on the UI thread after the write and chains the second step, which applies the
         // saved file to the selected sticker.
         if(this.activity.savedPath != null) {
            (new FlipPhotoTask(this.activity, this.activity.savedPath)).execute(new String[]{this.activity.savedPath});
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected Bitmap doInBackground(String... params) {
      return this.flipInBackground(params);
   }

   @Override
   protected void onPostExecute(Bitmap result) {
      this.onFlipDone(result);
   }

   protected void onPreExecute() {
      // flipProgress stays open across both tasks; FlipPhotoTask hides it when it is done.
      this.activity.flipProgress = new ProgressHelper(this.activity);
      this.activity.flipProgress.setMessage("Fliping Photo...");
      this.activity.flipProgress.show();
   }
}
