package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji list to EmojiData.group5; the clicked view is ignored.
 */
class ToolEClickListener implements android.view.View.OnClickListener {

    final CollageActivity activity;

    ToolEClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.emojiAdapter.setItems(EmojiData.group5);
    }
}
