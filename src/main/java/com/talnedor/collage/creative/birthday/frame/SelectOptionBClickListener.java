package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class SelectOptionBClickListener implements View.OnClickListener {
	final CollageActivity editor;

	SelectOptionBClickListener(CollageActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Any click replaces the emoji grid's items with EmojiData.group2.
		editor.emojiAdapter.setItems(EmojiData.group2);
	}
}
