package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji list to EmojiData.group8; the clicked view is ignored.
 */
class ToolHClickListener implements android.view.View.OnClickListener {

    final CollageActivity activity;

    ToolHClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.emojiAdapter.setItems(EmojiData.group8);
    }
}
