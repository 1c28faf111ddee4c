/*
 * Loads the sticker's image scaled to the screen, flips it in Aaadis mode and starts
 * FlipImageTask, which saves and applies it.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.shape.collage.util.BitmapLoader;

class CreateFrameClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;
   private final Dialog dialog;
   private final Object item;

   CreateFrameClickListener(BirthdayCollageActivity activity, Dialog dialog, Object item) {
      this.activity = activity;
      this.dialog = dialog;
      this.item = item;
   }

   public void onClick(View view) {
      // The dialog is closed first, so it closes even when loading fails.
      this.dialog.dismiss();
      Point screenSize = this.activity.getScreenSize();
      // The cast sits outside the try block, so an item that is not a StickerItem throws here.
      this.activity.sourceBitmap = BitmapLoader.loadBitmap(this.activity, screenSize.x, screenSize.y, true, null, ((StickerItem)this.item).getImagePath().toString());

      try {
         // A null load skips the flip silently.
         if(this.activity.sourceBitmap != null) {
            FlipImageTask task = new FlipImageTask(this.activity, BirthdayCollageActivity.flipBitmap(this.activity.sourceBitmap, FlipMode.Aaadis));
            String[] params = new String[]{this.activity.savedPath};
            task.execute(params);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
