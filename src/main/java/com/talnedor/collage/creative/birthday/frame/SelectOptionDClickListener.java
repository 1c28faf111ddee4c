package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class SelectOptionDClickListener implements View.OnClickListener {
	final CollageActivity editor;

	SelectOptionDClickListener(CollageActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Any click replaces the emoji grid's items with EmojiData.group4.
		editor.emojiAdapter.setItems(EmojiData.group4);
	}
}
