package com.talnedor.collage.creative.birthday.frame;

import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity activity;

    AlphaSeekBarListener(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Keep a minimum value of 10
        if (progress < 10) {
            progress = 10;
        }
        // The clamped value is stored and applied as the brush width. For example, progress 4
        // gives 10, and 50 stays 50.
        this.activity.strokeWidth = progress;
        this.activity.stickerCanvas.setStrokeWidth(this.activity.strokeWidth);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
