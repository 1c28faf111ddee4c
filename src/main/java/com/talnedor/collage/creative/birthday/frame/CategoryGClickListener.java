package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryGClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryGClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.group7; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.group7);

	}

}
