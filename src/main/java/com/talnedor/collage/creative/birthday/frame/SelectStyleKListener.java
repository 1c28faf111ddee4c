/*
 * Click handler that passes EmojiData.group11 to the activity's shared emoji adapter; each sibling
 * listener does this with another group.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class SelectStyleKListener implements View.OnClickListener {
    final CollageEditorActivity activity;

    SelectStyleKListener(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    public void onClick(View view) {
        this.activity.emojiAdapter.setItems(EmojiData.group11);
    }
}
