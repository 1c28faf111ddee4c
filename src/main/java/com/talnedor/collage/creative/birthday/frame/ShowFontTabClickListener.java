package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShowFontTabClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	ShowFontTabClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Only the colour button is highlighted, the keyboard is hidden, and only the colour grid
		// is visible. Every tap builds a new ColorAdapter over EmojiData.colors.
		textEditor.keyboardButton.setBackgroundResource(R.drawable.text_font);
		textEditor.fontButton.setBackgroundResource(R.drawable.text_font);
		textEditor.colorButton.setBackgroundResource(R.color.color_text2);
		textEditor.textureButton.setBackgroundResource(R.drawable.text_font);
		textEditor.alignButton.setBackgroundResource(R.drawable.text_font);
		textEditor.doneButton.setBackgroundResource(R.drawable.text_font);
		TextEditorActivity.hideKeyboard(textEditor, textEditor.mainEditText);

		textEditor.fontGrid.setVisibility(View.GONE);
		textEditor.colorGrid.setVisibility(View.VISIBLE);
		textEditor.colorGridAlt.setVisibility(View.GONE);
		textEditor.colorLayout.setVisibility(View.GONE);

		textEditor.colorAdapter = new ColorAdapter(textEditor, R.layout.row_emoji, EmojiData.colors, textEditor);

		textEditor.colorGrid.setAdapter(textEditor.colorAdapter);

	}

}
