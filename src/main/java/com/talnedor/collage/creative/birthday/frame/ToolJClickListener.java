package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji list to EmojiData.group10; the clicked view is ignored.
 */
class ToolJClickListener implements android.view.View.OnClickListener {

    final CollageActivity activity;

    ToolJClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.emojiAdapter.setItems(EmojiData.group10);
    }
}
