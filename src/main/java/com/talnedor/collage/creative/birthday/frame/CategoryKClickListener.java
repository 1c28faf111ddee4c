package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryKClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryKClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.group11; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.group11);

	}

}
