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
	 * The view id is used as an index into PatternResources.drawableIds, so every swatch id must
	 * fall within that array's range.
	 */
	@Override
	public void onClick(final View v) {
		// the last swatch opens a free color picker instead of applying a pattern
		if (PatternResources.drawableIds[v.getId()] == R.drawable.text_font_12) {
			final AmbilWarnaDialog dialog = new AmbilWarnaDialog(textEditor, Color.RED, true, new CustomColorPickListener(this));
			dialog.d();
		} else {
			textEditor.maskResId = PatternResources.drawableIds[v.getId()];
			textEditor.stickerCanvas.setTextPattern(textEditor.blurShadow(textEditor
					.maskBitmapByResource(PatternResources.drawableIds[v.getId()])));
		}
	}

}
