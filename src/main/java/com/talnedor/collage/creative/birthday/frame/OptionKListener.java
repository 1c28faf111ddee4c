package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji category picker to CATEGORY_11; nothing else changes.
 */
class OptionKListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    OptionKListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.emojiCategoryPicker.selectCategory(EmojiData.CATEGORY_11);
    }
}
