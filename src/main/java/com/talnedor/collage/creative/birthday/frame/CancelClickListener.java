/*
 * Dialog button handler that cancels the dialog whose button was pressed, which also fires any
 * cancel listener set on that dialog.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final HomeActivity host;

	CancelClickListener(HomeActivity host) {
		super();
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
