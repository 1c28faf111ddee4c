/*
 * View click handler that dismisses the Dialog fixed at construction, whichever view was clicked,
 * so one instance can serve several views inside that dialog.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissClickListener implements OnClickListener {
	final HomeActivity host;
	private final Dialog dialog;
	
	DismissClickListener(HomeActivity host, Dialog dialog) {
		super();
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
