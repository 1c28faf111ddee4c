package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Stores the picked color in textBackgroundColor and paints the edit text background with it.
 * OpacitySeekBarListener later reuses the stored color's RGB. Cancel leaves both unchanged.
 */
class BackgroundColorListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final CollageEditorActivity5 editor;

	BackgroundColorListener3(CollageEditorActivity5 editor) {
		this.editor = editor;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		editor.textBackgroundColor = color;
		editor.mainEditText.setBackgroundColor(color);
	}
}
