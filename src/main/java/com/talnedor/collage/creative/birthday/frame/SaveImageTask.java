/*
 * Saves the finished collage. In the background it crops away fully transparent borders, sets the
 * shared file name and writes the bitmap to the gallery. On the UI thread it then hides the
 * progress dialog and reports the outcome. On success it also opens the creations screen and shows
 * an ad.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
   final BirthdayCollageActivity activity;
   private Context context;
   private int bitmapHeight;
   private int bitmapWidth;
   private boolean saved;
   private Bitmap bitmap;
   private ProgressHelper savingDialog;

   public SaveImageTask(BirthdayCollageActivity activity, Context context, Bitmap bitmap) {
      this.activity = activity;
      this.context = context;
      this.bitmapWidth = bitmap.getWidth();
      // Size is read when the task is built, so bitmap must be non-null.
      this.bitmapHeight = bitmap.getHeight();
      this.bitmap = bitmap;
   }

   // Crops the bitmap to the bounds of its non-transparent pixels.
   private Bitmap cropTransparentBorder(Bitmap source) {
      // min starts at the full size and max at zero, so the first non-zero pixel sets all four
      // bounds.
      int minX = source.getWidth();
      int minY = source.getHeight();
      int maxX = 0;
      int maxY = 0;

      for(int x = 0; x < source.getWidth(); ++x) {
         for(int y = 0; y < source.getHeight(); ++y) {
            // Only pixels equal to 0 count as empty; any other value, even with zero alpha, widens
            // the box.
            if(source.getPixel(x, y) != 0) {
               if(minY > y) {
                  minY = y;
               }

               maxY = maxY < y ? y : maxY;
               if(minX > x) {
                  minX = x;
               }

               if(maxX < x) {
                  maxX = x;
               }
            }
         }
      }

      // With a 4x3 bitmap whose only non-zero pixels are (1,1) and (2,1), this gives width 2 and
      // height 1, cropping at (1,1). If every pixel is zero, maxX - width + 1 <= 0, so the source
      // is returned uncropped.
      int cropWidth = maxX - minX + 1;
      int cropHeight = maxY - minY + 1;
      return cropWidth > 0 && cropHeight > 0 ? Bitmap.createBitmap(source, minX, minY, cropWidth, cropHeight) : source;
   }

   protected Void saveImageInBackground(Void... params) {
      // With a zero dimension, saving is skipped and saved stays false, which reports "Saving
      // Failed".
      if(this.bitmapWidth != 0 && this.bitmapHeight != 0) {
         this.bitmap = this.cropTransparentBorder(this.bitmap);
         // The name is app name, underscore, current millis, and it is set before
         // saveBitmapToGallery runs.
         AppConstants.fileName = new StringBuilder(String.valueOf(this.context.getString(R.string.app_name))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
         this.saved = this.activity.saveBitmapToGallery("", 100, this.bitmap);
      }

      return null;
   }

   protected void onSaveComplete(Void result) {
      if(this.savingDialog != null) {
         this.savingDialog.hide();
      }

      if(this.saved) {
         Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
         // creationsMode is set before CreationsActivity starts.
         AppConfig2.creationsMode = 2;
         Intent intent = new Intent(this.context, CreationsActivity.class);
         this.context.startActivity(intent);
         this.activity.showAd();
      } else {
         Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
      }

      super.onPostExecute(result);
   }

   @Override
   protected Void doInBackground(Void... params) {
      return this.saveImageInBackground(params);
   }

   @Override
   protected void onPostExecute(Void result) {
      this.onSaveComplete(result);
   }

   protected void onPreExecute() {
      this.savingDialog = new ProgressHelper(this.activity);
      this.savingDialog.setMessage("Saving Photo...");
      this.savingDialog.show();
      super.onPreExecute();
   }
}
