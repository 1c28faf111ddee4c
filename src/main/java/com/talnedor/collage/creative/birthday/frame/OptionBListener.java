package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji category picker to CATEGORY_2; nothing else changes.
 */
class OptionBListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    OptionBListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.emojiCategoryPicker.selectCategory(EmojiData.CATEGORY_2);
    }
}
