package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Passes EmojiData.group8 to host.emojiAdapter.select on every click.
 */
class SelectOptionHListener implements View.OnClickListener {
	final CollageEditorActivity4 host;

	SelectOptionHListener(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void onClick(View view) {
		host.emojiAdapter.select(EmojiData.group8);
	}
}
