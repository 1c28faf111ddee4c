/*
 * Makes the keyboard button the highlighted tab and toggles the soft keyboard.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToggleKeyboardClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	ToggleKeyboardClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// The keyboard button gets the highlight colour, and the other five buttons go back to the
		// plain background.
		textEditor.keyboardButton.setBackgroundResource(R.color.color_text2);
		textEditor.fontButton.setBackgroundResource(R.drawable.text_font);
		textEditor.colorButton.setBackgroundResource(R.drawable.text_font);
		textEditor.textureButton.setBackgroundResource(R.drawable.text_font);
		textEditor.alignButton.setBackgroundResource(R.drawable.text_font);
		textEditor.doneButton.setBackgroundResource(R.drawable.text_font);
		// Toggling shows the keyboard with SHOW_FORCED when it is hidden. When it is already
		// shown, it is hidden only as HIDE_IMPLICIT_ONLY allows.
		final InputMethodManager input = (InputMethodManager) textEditor
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		input.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);

	}

}
