package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Sets the picked color as mainEditText's text color as soon as the dialog is confirmed. Cancel
 * leaves the color unchanged.
 */
class TextColorListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final CollageEditorActivity5 editor;

	TextColorListener3(CollageEditorActivity5 editor) {
		this.editor = editor;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		editor.mainEditText.setTextColor(color);
	}
}
