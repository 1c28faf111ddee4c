/*
 * Applies the colour chosen in the picker as the edit text's text colour on OK. Cancel changes
 * nothing, and the colour is not stored anywhere else.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final TextEditorActivity textEditor;

	TextColorPickListener2(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onCancel(final AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog dialog, final int color) {
		textEditor.mainEditText.setTextColor(color);
	}

}
