package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryEClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryEClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.categoryE; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.categoryE);

	}

}
