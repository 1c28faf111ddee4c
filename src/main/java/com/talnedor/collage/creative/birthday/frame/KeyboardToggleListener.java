/*
 * Keyboard button handler. It highlights this button among the six toolbar buttons and toggles the
 * soft keyboard: it shows the keyboard if hidden and hides it if shown.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    KeyboardToggleListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // Unlike the grid buttons, this one leaves the font and colour grids and the colour panel
        // as they are.
        outer.keyboardIcon.setBackgroundResource(R.color.color_text2);
        outer.fontIcon.setBackgroundResource(R.drawable.text_font);
        outer.colorIcon.setBackgroundResource(R.drawable.text_font);
        outer.textureIcon.setBackgroundResource(R.drawable.text_font);
        outer.alignIcon.setBackgroundResource(R.drawable.text_font);
        outer.doneIcon.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) outer.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
