package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Any click replaces the emoji grid's items with EmojiData.group11.
 */
class OptionClickListener implements View.OnClickListener {
	final CollageEditorActivity5 editor;

	OptionClickListener(CollageEditorActivity5 editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.emojiAdapter.setItems(EmojiData.group11);
	}
}
