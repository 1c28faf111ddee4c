package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Dismisses the dialog and starts GalleryActivity for a result. Request code 105 identifies that
 * result when the activity returns.
 */
class OpenGalleryClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final CollageEditorActivity5 editor;

	OpenGalleryClickListener(CollageEditorActivity5 editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		editor.startActivityForResult(new Intent(editor,
				GalleryActivity.class), 105);
	}
}
