package com.talnedor.collage.creative.birthday.frame;

import android.widget.SeekBar;

/**
 * Feeds seek bar progress into the canvas's brush width. It also fires on programmatic
 * changes, because fromUser is not checked.
 */
class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
   final BirthdayCollageActivity activity;

   BrightnessSeekListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // values below 10 are raised to 10
      int value = progress;
      if (progress < 10) {
         value = 10;
      }

      // The clamped value is kept on the activity and also pushed to the sticker view.
      this.activity.strokeWidth = value;
      this.activity.stickerView.setStrokeWidth(this.activity.strokeWidth);
   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
