/*
 * Eighth of ten sibling handlers that change only the item list of the owner's shared
 * emojiAdapter, with no new adapter made.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShapeHClickListener implements View.OnClickListener {
    final CollageEditorActivity5 owner;

    ShapeHClickListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
        // Points the shared emoji adapter at EmojiData.group8.
        this.owner.emojiAdapter.setItems(EmojiData.group8);
	}
}
