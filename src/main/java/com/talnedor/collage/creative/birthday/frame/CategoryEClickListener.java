package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryEClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryEClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.group5; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.group5);

	}

}
