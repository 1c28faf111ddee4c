package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The clicked view's id is used as an index into TextureData.textures, so ids must fall within
 * that array.
 */
class FontButtonClickListener implements View.OnClickListener {
	final CollageEditorActivity5 editor;

	FontButtonClickListener(CollageEditorActivity5 editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// this entry opens a color picker instead of applying a texture
		if (TextureData.textures[v.getId()] == R.drawable.text_font_12) {
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(editor, -65536, true,
					new CustomColorPickedListener(this));
			dialog.d();
		} else {
			// The texture is remembered, then masked and shadowed before it reaches the sticker
			// view.
			editor.textureResId = TextureData.textures[v.getId()];
			editor.stickerView.applyTexture(editor
					.createShadowBitmap(editor
							.maskWithDrawable(TextureData.textures[v.getId()])));
		}
	}
}
