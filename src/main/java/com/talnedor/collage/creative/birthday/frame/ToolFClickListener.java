package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji list to EmojiData.group6; the clicked view is ignored.
 */
class ToolFClickListener implements android.view.View.OnClickListener {

    final CollageActivity activity;

    ToolFClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.emojiAdapter.setItems(EmojiData.group6);
    }
}
