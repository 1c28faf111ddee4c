/*
 * Seventh of ten sibling handlers that change only the item list of the owner's shared
 * emojiAdapter, with no new adapter made.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShapeGClickListener implements View.OnClickListener {
    final CollageEditorActivity5 owner;

    ShapeGClickListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
        // Points the shared emoji adapter at EmojiData.group7.
        this.owner.emojiAdapter.setItems(EmojiData.group7);
	}
}
