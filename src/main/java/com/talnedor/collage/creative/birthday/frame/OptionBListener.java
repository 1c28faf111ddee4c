package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Shows the emoji of EmojiData.group2 in the emoji grid; nothing else changes.
 */
class OptionBListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    OptionBListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.emojiAdapter.setItems(EmojiData.group2);
    }
}
