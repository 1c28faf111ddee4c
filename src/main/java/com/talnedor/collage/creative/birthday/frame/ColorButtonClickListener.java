package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorButtonClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	ColorButtonClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	/**
	 * The view id is used as an index into FrameData.textures, so every swatch id must
	 * fall within that array's range.
	 */
	@Override
	public void onClick(final View v) {
		// the last swatch opens a free color picker instead of applying a pattern
		if (FrameData.textures[v.getId()] == R.drawable.text_font_12) {
			final AmbilWarnaDialog dialog = new AmbilWarnaDialog(textEditor, Color.RED, true, new CustomColorPickListener(this));
			dialog.show();
		} else {
			textEditor.textureRes = FrameData.textures[v.getId()];
			textEditor.frameView.setFrameBitmap(textEditor.blurShadow(textEditor
					.maskBitmapByResource(FrameData.textures[v.getId()])));
		}
	}

}
