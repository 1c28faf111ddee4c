package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The field editor holds a FontButtonClickListener, so editor.editor reaches the
 * CollageEditorActivity5. A confirmed color is filled by fillWithColor, shadowed by
 * createShadowBitmap and set as the sticker view background.
 */
class CustomColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final FontButtonClickListener editor;

	CustomColorPickedListener(FontButtonClickListener editor) {
		this.editor = editor;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		editor.editor.stickerView.setBackgroundImage(editor.editor
				.createShadowBitmap(editor.editor.fillWithColor(color)));
	}
}
