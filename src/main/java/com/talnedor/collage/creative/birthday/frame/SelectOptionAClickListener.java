package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class SelectOptionAClickListener implements View.OnClickListener {
	final CollageActivity editor;

	SelectOptionAClickListener(CollageActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Any click replaces the emoji grid's items with EmojiData.group1.
		editor.emojiAdapter.setItems(EmojiData.group1);
	}
}
