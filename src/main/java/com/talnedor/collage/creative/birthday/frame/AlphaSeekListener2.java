/*
 * Turns a seek bar position into the alpha of the text box background, keeping the red, green and
 * blue of the activity's stored background color.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class AlphaSeekListener2 implements android.widget.SeekBar.OnSeekBarChangeListener {

    final CollageActivity activity;

    AlphaSeekListener2(CollageActivity collageactivity) {
        activity = collageactivity;
    }

    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        int red = Color.red(activity.textBackgroundColor);
        int green = Color.green(activity.textBackgroundColor);
        int blue = Color.blue(activity.textBackgroundColor);
        // Progress becomes the alpha byte, so 128 on a stored 0xFF00FF00 gives 0x8000FF00;
        // textBackgroundColor itself is left unchanged.
        activity.mainEditText.setBackgroundColor(Color.argb(progress, red, green, blue));
    }

    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
