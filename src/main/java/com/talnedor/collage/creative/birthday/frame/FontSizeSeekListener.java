package com.talnedor.collage.creative.birthday.frame;

import android.widget.SeekBar;

/**
 * Sends the seek bar position to the collage view as the brush width, whether or not the user moved
 * it.
 */
class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity2 outer;

    FontSizeSeekListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int size;
        // Brush width never goes below 10
        if (progress < 10) {
            size = 10;
        } else {
            size = progress;
        }
        outer.strokeWidth = size;
        outer.collageView.setBrushWidth(outer.strokeWidth);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
