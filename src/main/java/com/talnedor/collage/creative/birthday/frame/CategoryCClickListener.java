package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryCClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryCClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.group3; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.group3);

	}

}
