/*
 * Fills the selected sticker's region with the image at the constructor's path, off the UI thread,
 * behind a "Loading picture in frame" dialog. It then hides the dialog and redraws.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureFrameTask extends AsyncTask<String, Integer, Bitmap> {
   final BirthdayCollageActivity activity;
   ProgressHelper progress;
   private final String path;

   LoadPictureFrameTask(BirthdayCollageActivity activity, String path) {
      this.activity = activity;
      this.path = path;
   }

   protected Bitmap loadInBackground(String... params) {
      // The constructor's path is used, not the execute params, and selectedSticker must be
      // non-null.
      this.activity.applyTextureInPath(this.path, this.activity.selectedSticker.getRegion(), this.activity.selectedSticker);
      return null;
   }

   protected void onLoaded(Bitmap result) {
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
