package com.talnedor.collage.creative.birthday.frame;

import android.widget.SeekBar;

class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity5 owner;

    TextSizeSeekBarListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress below 10 is raised to 10, so 4 becomes 10 and the stroke width never drops below 10.
        if (progress < 10) {
            progress = 10;
        }
        // The clamped value is kept in strokeWidth and then sent to setStrokeWidth.
        this.owner.strokeWidth = progress;
        this.owner.stickerView.setStrokeWidth(this.owner.strokeWidth);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
