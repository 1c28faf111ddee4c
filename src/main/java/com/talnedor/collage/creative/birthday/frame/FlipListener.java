/*
 * First stage of the flip chain. It closes the dialog and loads the clicked sticker's image,
 * scaled to the screen size, into the activity's previewBitmap. It then flips the image with
 * FlipMode3.Aaadis and hands it to SaveBitmapTask, which writes it to a file and then starts
 * ApplyFlipTask.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.shape.collage.util.BitmapLoader;

class FlipListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;
   private final Dialog dialog;
   private final Object item;

   FlipListener(CollageEditorActivity3 activity, Dialog dialog, Object item) {
      this.activity = activity;
      this.dialog = dialog;
      this.item = item;
   }

   public void onClick(View view) {
      this.dialog.dismiss();
      Point point = this.activity.getScreenSize();
      this.activity.previewBitmap = BitmapLoader.loadBitmap(this.activity, point.x, point.y, true, null, ((StickerItem)this.item).getImagePath().toString());

      try {
         // If loading returned null, no task starts and no progress dialog appears. Exceptions
         // from flipping or starting the task are only printed.
         if(this.activity.previewBitmap != null) {
            (new SaveBitmapTask(this.activity, CollageEditorActivity3.flipBitmap(this.activity.previewBitmap, FlipMode3.Aaadis))).execute(new String[]{this.activity.pendingPath});
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }
}
