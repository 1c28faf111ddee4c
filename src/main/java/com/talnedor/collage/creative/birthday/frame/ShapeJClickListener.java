/*
 * Last of ten sibling handlers that change only the item list of the owner's shared emojiAdapter,
 * with no new adapter made.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShapeJClickListener implements View.OnClickListener {
    final CollageEditorActivity5 owner;

    ShapeJClickListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
        // Points the shared emoji adapter at EmojiData.group10.
        this.owner.emojiAdapter.setItems(EmojiData.group10);
	}
}
