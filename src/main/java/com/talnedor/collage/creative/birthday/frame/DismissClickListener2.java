/*
 * Closes the dialog passed in at construction when its view is clicked, and does nothing else.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class DismissClickListener2 implements View.OnClickListener {

	final TextEditorActivity textEditor;
	private final Dialog dialog;

	DismissClickListener2(TextEditorActivity textEditor, Dialog dialog) {
		this.textEditor = textEditor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.dismiss();
	}

}
