/*
 * One of ten click handlers, ShapeA through ShapeJ, that each give the owner's existing
 * emojiAdapter a different EmojiData group through setItems.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShapeAClickListener implements View.OnClickListener {
    final CollageEditorActivity5 owner;

    ShapeAClickListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
        // Points the shared emoji adapter at EmojiData.group1.
        this.owner.emojiAdapter.setItems(EmojiData.group1);
	}
}
