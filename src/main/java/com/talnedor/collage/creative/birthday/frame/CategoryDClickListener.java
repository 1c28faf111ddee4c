package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryDClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryDClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.group4; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.group4);

	}

}
