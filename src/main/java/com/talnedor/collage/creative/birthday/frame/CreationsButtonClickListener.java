package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Forwards every click to onHomeClick; the clicked view is not read.
 */
class CreationsButtonClickListener implements android.view.View.OnClickListener {

    final CreationsActivity activity;

    CreationsButtonClickListener(CreationsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onHomeClick();
    }
}
