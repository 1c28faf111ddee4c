/*
 * Sets the frame view's stroke width from the slider, with a floor of 10.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

	final TextEditorActivity textEditor;

	TextSizeSeekListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar, int progress,
			final boolean fromUser) {

		// Values below 10 become 10, so progress 3 gives width 10 while 25 gives 25, and
		// strokeWidth keeps the clamped value.
		if (progress < 10) {
			progress = 10;
		}
		textEditor.strokeWidth = progress;
		textEditor.frameView.setStrokeWidth(textEditor.strokeWidth);

	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
	}

}
