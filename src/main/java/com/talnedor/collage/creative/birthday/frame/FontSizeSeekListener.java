package com.talnedor.collage.creative.birthday.frame;

import android.widget.SeekBar;

/**
 * Sends the seek bar position to the sticker view as the text size, whether or not the user moved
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
        // Font size never goes below 10
        if (progress < 10) {
            size = 10;
        } else {
            size = progress;
        }
        outer.fontSize = size;
        outer.stickerView.setTextSize(outer.fontSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
