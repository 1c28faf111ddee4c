/*
 * Clicking replaces the items in the editor's emoji adapter with EmojiData.group3, dropping
 * whatever set it showed before.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ActionCListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   ActionCListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group3);
   }
}
