/*
 * Switches the text tool panel to the font list. It highlights the font button, hides the
 * keyboard, shows fontListGrid and hides colorGrid, colorGrid1 and colorsLayout. Each click builds
 * a new FontAdapter over editor.fontAssetPaths and attaches it, replacing the previous adapter.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShowBackgroundTabClickListener implements View.OnClickListener {
	final CollageActivity editor;

	ShowBackgroundTabClickListener(CollageActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.toolKeyboardButton.setBackgroundResource(R.drawable.text_font);
		// Only the font button gets color_text2 to mark it active.
		editor.toolFontButton.setBackgroundResource(R.color.color_text2);
		editor.toolColorButton.setBackgroundResource(R.drawable.text_font);
		editor.toolTextureButton.setBackgroundResource(R.drawable.text_font);
		editor.toolAlignmentButton.setBackgroundResource(R.drawable.text_font);
		editor.toolDoneButton.setBackgroundResource(R.drawable.text_font);
		CollageActivity.hideKeyboard(editor, editor.mainEditText);
		editor.fontListGrid.setVisibility(View.VISIBLE);
		editor.colorGrid.setVisibility(View.GONE);
		editor.colorGrid1.setVisibility(View.GONE);
		editor.colorsLayout.setVisibility(View.GONE);
		editor.fontAdapter = new FontAdapter(editor, R.layout.row_font,
				editor.fontAssetPaths, editor);
		editor.fontListGrid.setAdapter(editor.fontAdapter);
	}
}
