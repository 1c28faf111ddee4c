package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CreationsActivityClickListener
    implements android.view.View.OnClickListener {

    final CreationsActivity activity;

    /**
     * Forwards every click to handleSecondaryClick; the clicked view is not read.
     */
    public void onClick(View view) {
        activity.handleSecondaryClick();
    }

    CreationsActivityClickListener(CreationsActivity creationsactivity) {
        activity = creationsactivity;
    }
}
