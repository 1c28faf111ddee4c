package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji list to EmojiData.group11; the clicked view is ignored.
 */
class ToolKClickListener implements android.view.View.OnClickListener {

    final CollageActivity activity;

    ToolKClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.emojiAdapter.setItems(EmojiData.group11);
    }
}
