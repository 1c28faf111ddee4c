/*
 * On click, closes the dialog and starts GalleryActivity for a result with request code 105. The
 * pick then comes back to the editor's onActivityResult under that code.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class StartPhotoPickClickListener implements View.OnClickListener {

	final CollageEditorActivity3 editor;
	private final Dialog dialog;

	StartPhotoPickClickListener(CollageEditorActivity3 editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.dismiss();
		final Intent galleryActivity = new Intent(editor, GalleryActivity.class);
		editor.startActivityForResult(galleryActivity, 105);
	}

}
