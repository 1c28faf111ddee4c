/*
 * Handles the colour picker result for the text background. Cancel does nothing, and OK stores the
 * colour and paints the edit text's background with it.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final TextEditorActivity textEditor;

	BackgroundColorPickListener2(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onCancel(final AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog dialog, final int color) {
		// Stored on the editor so the opacity slider can rebuild this colour with a new alpha.
		textEditor.textBackgroundColor = color;
		textEditor.mainEditText.setBackgroundColor(color);
	}

}
