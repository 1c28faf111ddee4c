package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji list to emojiGroup9; the clicked view is ignored.
 */
class ToolIClickListener implements android.view.View.OnClickListener {

    final CollageActivity activity;

    ToolIClickListener(CollageActivity frameactivity) {
        activity = frameactivity;
    }

    public void onClick(View view) {
        activity.emojiAdapter.setEmojis(EmojiResources.emojiGroup9);
    }
}
