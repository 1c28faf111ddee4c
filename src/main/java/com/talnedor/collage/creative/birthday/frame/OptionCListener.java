package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji category picker to CATEGORY_3; nothing else changes.
 */
class OptionCListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    OptionCListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.emojiCategoryPicker.selectCategory(EmojiData.CATEGORY_3);
    }
}
