/*
 * Closes the dialog given at construction whenever the attached view is clicked, whichever view
 * that is.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	/**
	 * This is the dialog closed by onClick; it is fixed at construction.
	 */
	private final Dialog dialog;
	final CollageEditorActivity5 editor;

	DismissDialogClickListener(CollageEditorActivity5 editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
