package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryBClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryBClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.group2; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.group2);

	}

}
