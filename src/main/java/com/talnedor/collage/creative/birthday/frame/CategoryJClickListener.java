package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class CategoryJClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CategoryJClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// Gives the shared emoji adapter EmojiData.categoryJ; no new adapter is made.
		textEditor.emojiAdapter.setItems(EmojiData.categoryJ);

	}

}
