/*
 * Hides the soft keyboard when the watched view loses focus; gaining focus does nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FocusLostListener6 implements android.view.View.OnFocusChangeListener {

    final CollageActivity activity;

    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus)
            activity.hideSoftKeyboard();
    }

    FocusLostListener6(CollageActivity collageactivity) {
        activity = collageactivity;
    }
}
