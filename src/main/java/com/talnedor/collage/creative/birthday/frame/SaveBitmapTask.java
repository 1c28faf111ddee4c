/*
 * Middle stage of the flip chain started by FlipListener. Before it runs, it creates and shows the
 * activity's flipProgress. In the background it writes the bitmap as a PNG to a temp folder on
 * external storage, records the path in pendingPath and the outcome in flipSaved, and releases
 * previewBitmap. Afterwards it starts ApplyFlipTask with that path, and ApplyFlipTask hides the
 * progress when it finishes.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class SaveBitmapTask extends AsyncTask {
   final CollageEditorActivity3 activity;
   private final Bitmap bitmap;

   SaveBitmapTask(CollageEditorActivity3 activity, Bitmap bitmap) {
      this.activity = activity;
      this.bitmap = bitmap;
   }

   protected Bitmap saveToFile(String ... params) {
      // The folder is dcim/ plus AppConfig2.folderName plus /temp under external storage. mkdirs
      // creates any missing parent folders.
      File file = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig2.folderName + "/temp");
      // The name is temp_ followed by the current time in milliseconds.
      String name = "temp_" + Calendar.getInstance().getTimeInMillis();

      if(!file.exists()) {
         file.mkdirs();
      }

      File file2 = new File(file, name + "." + "." + "png");

      try {
         // pendingPath is set before the write, so it holds the path even if the write then fails.
         this.activity.pendingPath = file2.getAbsolutePath();
         FileOutputStream out = new FileOutputStream(file2);
         // The quality value 100 has no effect for PNG, which is lossless.
         this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
         out.flush();
         out.close();
         // flipSaved is true only if the write completed.
         this.activity.flipSaved = true;
      } catch (Exception ex) {
         ex.printStackTrace();
         this.activity.flipSaved = false;
      }

      // previewBitmap is recycled after the write, whether the write succeeded or not.
      if(this.activity.previewBitmap != null) {
         this.activity.previewBitmap.recycle();
         this.activity.previewBitmap = null;
      }

      return null;
   }

   protected void startFlip(Bitmap bitmap) {
      try {
         // This runs on the UI thread. saveToFile sets pendingPath before writing, so the flip
         // proceeds even when flipSaved is false.
         if(this.activity.pendingPath != null) {
            (new ApplyFlipTask(this.activity, this.activity.pendingPath)).execute(new String[]{this.activity.pendingPath});
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   protected Object doInBackground(Object[] params) {
      return this.saveToFile((String[])params);
   }

   protected void onPostExecute(Object result) {
      this.startFlip((Bitmap)result);
   }

   protected void onPreExecute() {
      this.activity.flipProgress = new ProgressHelper(this.activity);
      this.activity.flipProgress.setMessage("Fliping Photo...");
      this.activity.flipProgress.show();
   }
}
