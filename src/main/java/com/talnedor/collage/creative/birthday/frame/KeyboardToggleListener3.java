/*
 * Keyboard tab handler for the text editor: it highlights the keyboard button, resets the other
 * five to the plain background, and toggles the soft keyboard.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleListener3 implements View.OnClickListener {
	final CollageEditorActivity4 host;

	KeyboardToggleListener3(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	/**
	 * toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so a second
	 * tap closes it; unlike the other tabs, no panel visibility changes here.
	 */
	public void onClick(View view) {
		host.keyboardButton.setBackgroundResource(R.color.color_text2);
		host.fontButton.setBackgroundResource(R.drawable.text_font);
		host.colorButton.setBackgroundResource(R.drawable.text_font);
		host.textureButton.setBackgroundResource(R.drawable.text_font);
		host.alignButton.setBackgroundResource(R.drawable.text_font);
		host.doneButton.setBackgroundResource(R.drawable.text_font);
		((InputMethodManager) host
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED,
						InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
