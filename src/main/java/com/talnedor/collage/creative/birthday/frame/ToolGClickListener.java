package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji list to EmojiData.group7; the clicked view is ignored.
 */
class ToolGClickListener implements android.view.View.OnClickListener {

    final CollageActivity activity;

    ToolGClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.emojiAdapter.setItems(EmojiData.group7);
    }
}
