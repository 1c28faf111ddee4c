/*
 * Keyboard tab of the text editor. Unlike the other tab handlers it leaves the font and color
 * panels as they are and changes only icon backgrounds and the soft keyboard.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Highlights the keyboard tab and toggles the soft keyboard.
 */
class ShowKeyboardClickListener2 implements View.OnClickListener {
    final CollageEditorActivity5 owner;

    ShowKeyboardClickListener2(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
        // keyboardIcon takes color_text2 as the active mark, and the other five icons go back to
        // text_font.
        this.owner.keyboardIcon.setBackgroundResource(R.color.color_text2);
        this.owner.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.doneIcon.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) this.owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
