package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Marks the keyboard tool as active and toggles the soft keyboard through InputMethodManager. It
 * gives color_text2 to the keyboard button and text_font to the other five tool buttons. Unlike
 * the other tool tabs, it leaves the grid panels unchanged.
 */
class ShowKeyboardClickListener3 implements View.OnClickListener {
	final CollageActivity editor;

	ShowKeyboardClickListener3(CollageActivity editor) {
		this.editor = editor;
	}

	/**
	 * Toggling hides the keyboard when it is already shown.
	 */
	@Override
	public void onClick(View v) {
		editor.toolKeyboardButton.setBackgroundResource(R.color.color_text2);
		editor.toolFontButton.setBackgroundResource(R.drawable.text_font);
		editor.toolColorButton.setBackgroundResource(R.drawable.text_font);
		editor.toolTextureButton.setBackgroundResource(R.drawable.text_font);
		editor.toolAlignmentButton.setBackgroundResource(R.drawable.text_font);
		editor.toolDoneButton.setBackgroundResource(R.drawable.text_font);
		((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
