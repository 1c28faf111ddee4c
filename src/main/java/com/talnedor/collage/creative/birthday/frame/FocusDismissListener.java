/*
 * Hides the soft keyboard through the activity as soon as the watched view loses focus; gaining
 * focus changes nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FocusDismissListener implements View.OnFocusChangeListener {
    final CollageEditorActivity activity;

    FocusDismissListener(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            this.activity.hideSoftKeyboard();
        }
    }
}
