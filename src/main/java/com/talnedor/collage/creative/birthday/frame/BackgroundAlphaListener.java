/*
 * Lets a seek bar set the transparency of mainText's background. Each change rebuilds the color
 * from textBackgroundColor's red, green and blue, with the bar's progress as alpha.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class BackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity4 owner;

    BackgroundAlphaListener(CollageEditorActivity4 owner) {
        this.owner = owner;
    }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
        // Any alpha already in textBackgroundColor is dropped. For example, progress 128 over pure
        // red gives argb(128, 255, 0, 0), a half-transparent red.
        this.owner.mainText.setBackgroundColor(Color.argb(progressValue, Color.red(this.owner.textBackgroundColor), Color.green(this.owner.textBackgroundColor), Color.blue(this.owner.textBackgroundColor)));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
