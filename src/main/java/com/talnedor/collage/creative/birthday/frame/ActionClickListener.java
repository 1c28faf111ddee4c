/*
 * The view argument is not read, so one instance can be attached to several views and each click
 * has the same effect.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Forwards every click to the activity's onShareClick.
 */
class ActionClickListener implements View.OnClickListener {
	final CreationsActivity activity;

	ActionClickListener(CreationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onShareClick();
	}
}
