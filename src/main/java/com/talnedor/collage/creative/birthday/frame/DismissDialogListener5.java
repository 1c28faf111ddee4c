/*
 * Click handler whose only effect is to dismiss the dialog it was built with. The owner activity
 * is kept but not touched.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener5 implements View.OnClickListener {
    final CollageEditorActivity4 owner;
    private final Dialog dialog;

    DismissDialogListener5(CollageEditorActivity4 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
