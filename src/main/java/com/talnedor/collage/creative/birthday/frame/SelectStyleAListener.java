/*
 * Click handler that passes EmojiData.group1 to the activity's shared emoji adapter; each sibling
 * listener does this with another group.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class SelectStyleAListener implements View.OnClickListener {
    final CollageEditorActivity activity;

    SelectStyleAListener(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    public void onClick(View view) {
        this.activity.emojiAdapter.setItems(EmojiData.group1);
    }
}
