package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Highlights the keyboard button and toggles the soft keyboard.
 */
class KeyboardToggleListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    KeyboardToggleListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    /**
     * The toggleSoftInput flags 2 and 1 are InputMethodManager.SHOW_FORCED and HIDE_IMPLICIT_ONLY.
     */
    @Override
    public void onClick(View view) {
        outer.keyboardIcon.setBackgroundResource(R.color.color_text2);
        outer.fontIcon.setBackgroundResource(R.drawable.text_font);
        outer.colorIcon.setBackgroundResource(R.drawable.text_font);
        outer.textureIcon.setBackgroundResource(R.drawable.text_font);
        outer.alignIcon.setBackgroundResource(R.drawable.text_font);
        outer.doneIcon.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) outer.getSystemService("input_method")).toggleSoftInput(2, 1);
    }
}
