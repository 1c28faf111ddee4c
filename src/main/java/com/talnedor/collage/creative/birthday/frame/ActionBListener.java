/*
 * Clicking replaces the items in the editor's emoji adapter with EmojiData.group2, dropping
 * whatever set it showed before.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ActionBListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   ActionBListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group2);
   }
}
