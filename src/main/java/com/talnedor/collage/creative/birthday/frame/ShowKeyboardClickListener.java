/*
 * Handles the keyboard-button tap in BirthdayCollageActivity's text editor. It marks
 * keyboardButton as selected, resets the other five buttons to text_font, and toggles the soft
 * keyboard through the InputMethodManager.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardClickListener implements View.OnClickListener {
    final BirthdayCollageActivity owner;

    ShowKeyboardClickListener(BirthdayCollageActivity owner)
    {
        this.owner=owner;
    }

    public void onClick(View v) {
        owner.keyboardButton.setBackgroundResource(R.color.color_text2);
        owner.fontButton.setBackgroundResource(R.drawable.text_font);
        owner.colorButton.setBackgroundResource(R.drawable.text_font);
        owner.textureButton.setBackgroundResource(R.drawable.text_font);
		owner.alignmentButton.setBackgroundResource(R.drawable.text_font);
        owner.doneButton.setBackgroundResource(R.drawable.text_font);

        InputMethodManager mgr = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles rather than only shows the keyboard, so the result depends on whether the
        // keyboard is already up when the button is tapped.
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
