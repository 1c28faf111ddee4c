package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryBClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryBClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.categoryB; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.categoryB);

	}

}
