/*
 * Second flip step. It applies the saved file as a texture inside the selected sticker's region in
 * the background. Afterwards it closes the progress dialog from FlipImageTask, shows a toast and
 * redraws.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoTask extends AsyncTask<String, Integer, Bitmap> {
   final BirthdayCollageActivity activity;
   private final String path;

   FlipPhotoTask(BirthdayCollageActivity activity, String path) {
      this.activity = activity;
      this.path = path;
   }

   protected Bitmap flipInBackground(String... params) {
      // selectedSticker must be non-null here, because its region and the sticker itself are both
      // passed on.
      this.activity.applyTextureInPath(this.path, this.activity.selectedSticker.getRegion(), this.activity.selectedSticker);
      return null;
   }

   protected void onFlipDone(Bitmap result) {
      // Hides the dialog FlipImageTask opened, so flipProgress must still be set.
      this.activity.flipProgress.hide();
      Toast.makeText(this.activity, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
      this.activity.stickerView.invalidate();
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
   }
}
