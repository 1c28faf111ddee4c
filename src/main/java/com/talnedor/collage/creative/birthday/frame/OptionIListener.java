package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji category picker to CATEGORY_9; nothing else changes.
 */
class OptionIListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    OptionIListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.emojiCategoryPicker.selectCategory(EmojiData.CATEGORY_9);
    }
}
