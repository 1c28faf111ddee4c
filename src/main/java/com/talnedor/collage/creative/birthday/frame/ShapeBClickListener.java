/*
 * One of the ten ShapeA to ShapeJ handlers; it reuses the same emojiAdapter instance and only
 * swaps its items for the second group.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShapeBClickListener implements View.OnClickListener {
    final CollageEditorActivity5 owner;

    ShapeBClickListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
        // Points the shared emoji adapter at EmojiData.group2.
        this.owner.emojiAdapter.setItems(EmojiData.group2);
	}
}
