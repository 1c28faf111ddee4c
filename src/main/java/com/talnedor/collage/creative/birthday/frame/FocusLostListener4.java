/*
 * Hides the soft keyboard through the text editor whenever the watched view loses focus. Gaining
 * focus does nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FocusLostListener4 implements View.OnFocusChangeListener {

	final TextEditorActivity textEditor;

	FocusLostListener4(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		if (!hasFocus) {
			textEditor.hideSoftKeyboard();
		}
	}

}
