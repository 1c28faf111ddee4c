/*
 * Shares the six tab buttons with the other tab listeners; unlike them it changes no grid
 * visibility and works only through the system input method service.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardListener implements View.OnClickListener {
    final CollageEditorActivity activity;

    ShowKeyboardListener(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    /**
     * Highlights the keyboard tab and toggles the soft keyboard.
     */
    public void onClick(View view) {
        // Only this tab gets color_text2 and the others reset to text_font; the toggle call then
        // opens the keyboard if hidden or closes it if shown, so repeated taps alternate.
        this.activity.keyboardButton.setBackgroundResource(R.color.color_text2);
        this.activity.fontButton.setBackgroundResource(R.drawable.text_font);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
        this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
        this.activity.alignmentButton.setBackgroundResource(R.drawable.text_font);
        this.activity.doneButton.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
