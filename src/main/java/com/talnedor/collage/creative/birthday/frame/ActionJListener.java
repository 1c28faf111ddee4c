/*
 * Clicking replaces the items in the editor's emoji adapter with EmojiData.group10, dropping
 * whatever set it showed before.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ActionJListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   ActionJListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group10);
   }
}
