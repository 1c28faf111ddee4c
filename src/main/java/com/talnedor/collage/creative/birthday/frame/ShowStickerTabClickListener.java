package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShowStickerTabClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	ShowStickerTabClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Only the font button is highlighted, the keyboard is hidden, and only the font grid is
		// visible. Every tap builds a new FontAdapter over textEditor.fontPath.
		textEditor.keyboardButton.setBackgroundResource(R.drawable.text_font);
		textEditor.fontButton.setBackgroundResource(R.color.color_text2);
		textEditor.colorButton.setBackgroundResource(R.drawable.text_font);
		textEditor.textureButton.setBackgroundResource(R.drawable.text_font);
		textEditor.alignButton.setBackgroundResource(R.drawable.text_font);
		textEditor.doneButton.setBackgroundResource(R.drawable.text_font);
		TextEditorActivity.hideKeyboard(textEditor, textEditor.mainEditText);

		textEditor.fontGrid.setVisibility(View.VISIBLE);
		textEditor.colorGrid.setVisibility(View.GONE);
		textEditor.colorGridAlt.setVisibility(View.GONE);
		textEditor.colorLayout.setVisibility(View.GONE);

		textEditor.fontAdapter = new FontAdapter(textEditor, R.layout.row_font, textEditor.fontPath, textEditor);

		textEditor.fontGrid.setAdapter(textEditor.fontAdapter);

	}

}
