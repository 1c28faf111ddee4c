package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CreationsActivityClickListener
    implements android.view.View.OnClickListener {

    final CreationsActivity activity;

    /**
     * Forwards every click to onCreationsClick; the clicked view is not read.
     */
    public void onClick(View view) {
        activity.onCreationsClick();
    }

    CreationsActivityClickListener(CreationsActivity activity) {
        this.activity = activity;
    }
}
