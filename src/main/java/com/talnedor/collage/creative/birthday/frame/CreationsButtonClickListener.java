package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Forwards every click to handlePrimaryClick; the clicked view is not read.
 */
class CreationsButtonClickListener implements android.view.View.OnClickListener {

    final CreationsActivity activity;

    CreationsButtonClickListener(CreationsActivity creationsactivity) {
        activity = creationsactivity;
    }

    public void onClick(View view) {
        activity.handlePrimaryClick();
    }
}
