package com.talnedor.collage.creative.birthday.frame;

import android.widget.SeekBar;

class SizeSeekListener2 implements SeekBar.OnSeekBarChangeListener {
	final CollageEditorActivity4 host;

	SizeSeekListener2(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
		// Values below 10 are raised to 10, so 4 gives stroke size 10.
		if (i < 10)
			i = 10;
		host.drawMode = i;
		host.stickerView.setStrokeWidth(host.drawMode);
	}

	public void onStartTrackingTouch(SeekBar seekbar) {
	}

	public void onStopTrackingTouch(SeekBar seekbar) {
	}
}
