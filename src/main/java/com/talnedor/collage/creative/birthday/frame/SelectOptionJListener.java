/*
 * One of several click handlers that each hand a different EmojiData group to the same
 * host.emojiAdapter, reusing it rather than building a new adapter.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Passes EmojiData.group10 to host.emojiAdapter.setItems on every click.
 */
class SelectOptionJListener implements View.OnClickListener {
	final CollageEditorActivity4 host;

	SelectOptionJListener(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void onClick(View view) {
		host.emojiAdapter.setItems(EmojiData.group10);
	}
}
