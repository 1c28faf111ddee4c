package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryIClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryIClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.group9; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.group9);

	}

}
