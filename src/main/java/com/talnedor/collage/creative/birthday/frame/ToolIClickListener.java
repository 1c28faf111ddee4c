package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji list to EmojiData.group9; the clicked view is ignored.
 */
class ToolIClickListener implements android.view.View.OnClickListener {

    final CollageActivity activity;

    ToolIClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.emojiAdapter.setItems(EmojiData.group9);
    }
}
