/*
 * Final stage of the flip chain. In the background it has the editor add the image at the saved
 * path into the selected sticker's region. Back on the UI thread it hides the progress that
 * SaveBitmapTask showed, shows a toast and redraws the sticker view.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class ApplyFlipTask extends AsyncTask {
   final CollageEditorActivity3 activity;
   private final String path;

   ApplyFlipTask(CollageEditorActivity3 activity, String path) {
      this.activity = activity;
      this.path = path;
   }

   /**
    * The params are not read, because the path comes from the constructor. The method returns
    * null, so onFlipDone receives null.
    */
   protected Bitmap flipInBackground(String ... params) {
      this.activity.addStickerInPath(this.path, this.activity.selectedSticker.getRegion(), this.activity.selectedSticker);
      return null;
   }

   protected void onFlipDone(Bitmap result) {
      // flipProgress was created in SaveBitmapTask.onPreExecute.
      this.activity.flipProgress.hide();
      Toast.makeText(this.activity, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
      this.activity.stickerView.invalidate();
   }

   protected Object doInBackground(Object[] params) {
      return this.flipInBackground((String[])params);
   }

   protected void onPostExecute(Object result) {
      this.onFlipDone((Bitmap)result);
   }

   protected void onPreExecute() {}
}
