package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class SelectOptionCClickListener implements View.OnClickListener {
	final CollageActivity editor;

	SelectOptionCClickListener(CollageActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Any click replaces the emoji grid's items with EmojiData.group3.
		editor.emojiAdapter.setItems(EmojiData.group3);
	}
}
