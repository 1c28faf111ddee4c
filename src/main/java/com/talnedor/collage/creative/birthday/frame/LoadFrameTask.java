/*
 * Adds a sticker from the path given to execute, off the UI thread, behind a progress dialog. It
 * then hides the dialog and redraws the sticker view.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadFrameTask extends AsyncTask<String, Integer, Bitmap> {
   final BirthdayCollageActivity activity;
   ProgressHelper progress;

   LoadFrameTask(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   protected Bitmap loadInBackground(String... params) {
      // Reads params[0], so execute must get at least one path.
      this.activity.addStickerFromPath(params[0]);
      return null;
   }

   protected void onLoaded(Bitmap result) {
      // progress is set in onPreExecute, which AsyncTask runs before onPostExecute.
      this.progress.hide();
      this.activity.stickerView.invalidate();
   }

   @Override
   protected Bitmap doInBackground(String... params) {
      return this.loadInBackground(params);
   }

   @Override
   protected void onPostExecute(Bitmap result) {
      this.onLoaded(result);
   }

   protected void onPreExecute() {
      this.progress = new ProgressHelper(this.activity);
      this.progress.setMessage("Loading picture in frame");
      this.progress.show();
   }
}
