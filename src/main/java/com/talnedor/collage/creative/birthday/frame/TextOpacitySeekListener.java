/*
 * Sets the edit text's background to the stored background colour, with the slider's progress as
 * its alpha.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class TextOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

	final TextEditorActivity textEditor;

	TextOpacitySeekListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress,
			final boolean fromUser) {

		// The alpha comes from progress and the red, green and blue from textBackgroundColor, so
		// progress 128 on a red background gives half-transparent red. fromUser is not checked.
		textEditor.mainEditText.setBackgroundColor(Color.argb(progress,
				Color.red(textEditor.textBackgroundColor), Color
						.green(textEditor.textBackgroundColor), Color
						.blue(textEditor.textBackgroundColor)));

	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
	}

}
