package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The clicked view's id is used as an index into FrameData.textures, so ids must fall within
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
		if (FrameData.textures[v.getId()] == R.drawable.text_font_12) {
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(editor, Color.RED, true,
					new CustomColorPickedListener(this));
			dialog.show();
		} else {
			// The texture is remembered, then masked and shadowed before it reaches the sticker
			// view.
			editor.textureResId = FrameData.textures[v.getId()];
			editor.stickerView.setBackgroundImage(editor
					.createShadowBitmap(editor
							.maskWithDrawable(FrameData.textures[v.getId()])));
		}
	}
}
