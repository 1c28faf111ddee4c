package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryAClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryAClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.group1; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.group1);

	}

}
