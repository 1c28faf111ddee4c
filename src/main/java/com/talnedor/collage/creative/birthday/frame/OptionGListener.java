package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Shows the emoji of EmojiData.group7 in the emoji grid; nothing else changes.
 */
class OptionGListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    OptionGListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.emojiAdapter.setItems(EmojiData.group7);
    }
}
