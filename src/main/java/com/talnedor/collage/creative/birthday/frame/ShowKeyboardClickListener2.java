package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Highlights the keyboard tab and toggles the soft keyboard. Flags 2 and 1 are SHOW_FORCED and
 * HIDE_IMPLICIT_ONLY.
 */
class ShowKeyboardClickListener2 implements View.OnClickListener {
    final CollageEditorActivity5 owner;

    ShowKeyboardClickListener2(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
        this.owner.keyboardIcon.setBackgroundResource(R.color.color_text2);
        this.owner.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.doneIcon.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) this.owner.getSystemService("input_method")).toggleSoftInput(2, 1);
	}
}
