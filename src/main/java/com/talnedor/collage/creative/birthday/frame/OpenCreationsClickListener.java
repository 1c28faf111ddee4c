/*
 * Closes its dialog and opens GalleryActivity for a result under request code 105, which the
 * owner's onActivityResult has to match to handle the reply.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenCreationsClickListener implements View.OnClickListener {
    final CollageEditorActivity4 owner;
    private final Dialog dialog;

    OpenCreationsClickListener(CollageEditorActivity4 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
        this.dialog.dismiss();
        this.owner.startActivityForResult(new Intent(this.owner, GalleryActivity.class), 105);
	}
}
