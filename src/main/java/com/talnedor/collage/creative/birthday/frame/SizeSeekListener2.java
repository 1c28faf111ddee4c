/*
 * Seek-bar handler that copies the bar's position to host.strokeWidth and to the sticker view's
 * stroke width.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.widget.SeekBar;

class SizeSeekListener2 implements SeekBar.OnSeekBarChangeListener {
	final CollageEditorActivity4 host;

	SizeSeekListener2(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		// Values below 10 are raised to 10, so position 3 gives width 10.
		if (progress < 10)
			progress = 10;
		host.strokeWidth = progress;
		host.stickerView.setStrokeWidth(host.strokeWidth);
	}

	public void onStartTrackingTouch(SeekBar seekbar) {
	}

	public void onStopTrackingTouch(SeekBar seekbar) {
	}
}
