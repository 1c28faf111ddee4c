package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Switches the emoji list to emojiGroup5; the clicked view is ignored.
 */
class ToolEClickListener implements android.view.View.OnClickListener {

    final CollageActivity activity;

    ToolEClickListener(CollageActivity frameactivity) {
        activity = frameactivity;
    }

    public void onClick(View view) {
        activity.emojiAdapter.setEmojis(EmojiResources.emojiGroup5);
    }
}
