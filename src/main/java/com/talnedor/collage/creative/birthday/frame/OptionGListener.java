package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji category picker to CATEGORY_7; nothing else changes.
 */
class OptionGListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    OptionGListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.emojiCategoryPicker.selectCategory(EmojiData.CATEGORY_7);
    }
}
