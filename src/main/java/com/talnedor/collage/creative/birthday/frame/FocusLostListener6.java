package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FocusLostListener6 implements android.view.View.OnFocusChangeListener {

    final CollageActivity activity;

    public void onFocusChange(View view, boolean flag) {
        // Hides the soft keyboard only when focus is lost, never when gained.
        if (!flag)
            activity.hideSoftKeyboard();
    }

    FocusLostListener6(CollageActivity collageactivity) {
        activity = collageactivity;
    }
}
