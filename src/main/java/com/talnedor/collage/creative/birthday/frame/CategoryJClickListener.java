package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryJClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryJClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.group10; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.group10);

	}

}
