package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryHClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryHClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.group8; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.group8);

	}

}
