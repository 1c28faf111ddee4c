package com.talnedor.collage.creative.birthday.frame;

import android.widget.SeekBar;

/**
 * Pushes each size change straight to the sticker view, never below 10.
 */
class SizeSeekListener3 implements android.widget.SeekBar.OnSeekBarChangeListener {

    final CollageActivity activity;

    SizeSeekListener3(CollageActivity collageactivity) {
        activity = collageactivity;
    }

    public void onProgressChanged(SeekBar seekbar, int size, boolean fromUser) {
        // Keep a minimum value of 10
        if (size < 10) {
            size = 10;
        }
        // Stores the clamped value, so strokeWidth never holds a size below 10.
        activity.strokeWidth = size;
        activity.stickerView.setStrokeWidth(activity.strokeWidth);
    }

    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
