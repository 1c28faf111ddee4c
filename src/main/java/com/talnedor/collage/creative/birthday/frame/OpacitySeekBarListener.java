package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * Keeps the RGB of editor.textBackgroundColor and uses the seek bar progress as its alpha. For
 * example, progress 128 with color 0xFF00FF00 gives 0x8000FF00.
 */
class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final CollageEditorActivity5 editor;

	OpacitySeekBarListener(CollageEditorActivity5 editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Color.argb expects alpha between 0 and 255.
		editor.mainEditText.setBackgroundColor(Color.argb(progress, Color.red(editor.textBackgroundColor),
				Color.green(editor.textBackgroundColor), Color.blue(editor.textBackgroundColor)));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
