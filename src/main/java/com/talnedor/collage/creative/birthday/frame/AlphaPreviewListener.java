package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class AlphaPreviewListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity activity;

    AlphaPreviewListener(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    /**
     * Keeps the RGB of backgroundColor and replaces its alpha with progress, so 0 is fully
     * transparent and 255 is opaque. For example, progress 128 gives a half-transparent background.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.textInputView.setBackgroundColor(Color.argb(progress, Color.red(this.activity.backgroundColor), Color.green(this.activity.backgroundColor), Color.blue(this.activity.backgroundColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
