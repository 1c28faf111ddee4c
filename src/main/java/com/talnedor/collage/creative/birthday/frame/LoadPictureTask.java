/*
 * Same texture step as LoadPictureFrameTask: applies the constructor's path inside the selected
 * sticker's region in the background. Its progress dialog has no message. When done it hides the
 * dialog and redraws the sticker view.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask extends AsyncTask<String, Integer, Bitmap> {
   final BirthdayCollageActivity activity;
   ProgressHelper progress;
   private final String path;

   LoadPictureTask(BirthdayCollageActivity activity, String path) {
      this.activity = activity;
      this.path = path;
   }

   protected Bitmap loadInBackground(String... params) {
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
      this.progress.show();
   }
}
