package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Hides the soft keyboard through the editor when the watched view loses focus. Gaining focus does
 * nothing here.
 */
class TextFocusListener implements View.OnFocusChangeListener {
	final CollageEditorActivity5 editor;

	TextFocusListener(CollageEditorActivity5 editor) {
		this.editor = editor;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus == false) {
			editor.hideSoftKeyboard();
		}
	}
}
