/*
 * Uses the seek bar position as the alpha of the text box background and keeps the red, green and
 * blue of the activity's stored textBackgroundColor.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
   final CollageEditorActivity3 activity;

   AlphaSeekListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   /**
    * Progress goes straight into Color.argb, so the bar's range must stay within 0–255. For
    * example, progress 128 over a stored white gives a half-transparent white. Programmatic
    * changes also apply, because fromUser is not checked.
    */
   public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
      this.activity.mainEditText.setBackgroundColor(Color.argb(progress, Color.red(this.activity.textBackgroundColor), Color.green(this.activity.textBackgroundColor), Color.blue(this.activity.textBackgroundColor)));
   }

   public void onStartTrackingTouch(SeekBar seek) {}

   public void onStopTrackingTouch(SeekBar seek) {}
}
