package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Shows the emoji of EmojiData.group5 in the emoji grid; nothing else changes.
 */
class OptionEListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    OptionEListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.emojiAdapter.setItems(EmojiData.group5);
    }
}
