/*
 * Switches the text editor's tool area to the texture tab. Only the texture button is highlighted
 * and the keyboard is hidden. The alternate colour grid and the colour layout are shown, while the
 * font and colour grids are hidden.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShowPaletteTabClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	ShowPaletteTabClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		textEditor.keyboardButton.setBackgroundResource(R.drawable.text_font);
		textEditor.fontButton.setBackgroundResource(R.drawable.text_font);
		textEditor.colorButton.setBackgroundResource(R.drawable.text_font);
		textEditor.textureButton.setBackgroundResource(R.color.color_text2);
		textEditor.alignButton.setBackgroundResource(R.drawable.text_font);
		textEditor.doneButton.setBackgroundResource(R.drawable.text_font);
		TextEditorActivity.hideKeyboard(textEditor, textEditor.mainEditText);

		// Unlike the colour tab, this tab also shows colorLayout alongside colorGridAlt.
		textEditor.fontGrid.setVisibility(View.GONE);
		textEditor.colorGrid.setVisibility(View.GONE);
		textEditor.colorGridAlt.setVisibility(View.VISIBLE);
		textEditor.colorLayout.setVisibility(View.VISIBLE);

		// Every tap builds a new adapter over EmojiData.colors.
		textEditor.textureAdapter = new FontAdapter2(textEditor, R.layout.row_emoji, EmojiData.colors, textEditor);

		// The new adapter is kept in textureAdapter before the grid receives it, so later code on
		// the editor reaches this same instance.
		textEditor.colorGridAlt.setAdapter(textEditor.textureAdapter);

	}

}
