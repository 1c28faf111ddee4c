/*
 * Dialog button handler that finishes the host HomeActivity without looking at the dialog or the
 * button, and swallows any exception from finish.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
	final HomeActivity host;

	FinishClickListener(HomeActivity host) {
		super();
		this.host = host;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			host.finish();	
		} catch(Exception e){}
	}
}
