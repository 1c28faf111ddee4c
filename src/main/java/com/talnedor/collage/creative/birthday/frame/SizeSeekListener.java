/*
 * Maps the seek bar position to the sticker view's stroke width and stores the value in the
 * activity before applying it.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.widget.SeekBar;

class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
   final CollageEditorActivity3 activity;

   SizeSeekListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
      // Values below 10 are raised to 10. For example, progress 3 gives width 10, while 25 stays
      // 25.
      activity.strokeWidth = progress < 10?10:progress;
      activity.stickerView.setStrokeWidth(activity.strokeWidth);
   }

   public void onStartTrackingTouch(SeekBar seek) {}

   public void onStopTrackingTouch(SeekBar seek) {}
}
