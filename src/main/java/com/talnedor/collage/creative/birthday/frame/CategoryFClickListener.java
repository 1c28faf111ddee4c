package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryFClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryFClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.group6; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.group6);

	}

}
