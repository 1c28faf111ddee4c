package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Hides the soft keyboard only when focus leaves the view; gaining focus does nothing.
 */
class FocusLostListener2 implements View.OnFocusChangeListener {
    final CollageEditorActivity2 outer;

    FocusLostListener2(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            outer.hideSoftKeyboard();
        }
    }
}
