/*
 * Uses the seek bar position as the alpha of the text background, keeping the RGB of
 * textBackgroundColor. Progress 128 with 0xFFFF0000 gives 0x80FF0000. The alpha is applied to the
 * view only and is never written back into textBackgroundColor.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class BackgroundAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
   final BirthdayCollageActivity activity;

   BackgroundAlphaSeekListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.activity.mainEditText.setBackgroundColor(Color.argb(progress, Color.red(this.activity.textBackgroundColor), Color.green(this.activity.textBackgroundColor), Color.blue(this.activity.textBackgroundColor)));
   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
