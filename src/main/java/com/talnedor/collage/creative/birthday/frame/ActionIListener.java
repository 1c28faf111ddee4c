/*
 * Clicking replaces the items in the editor's emoji adapter with EmojiData.group9, dropping
 * whatever set it showed before.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ActionIListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   ActionIListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group9);
   }
}
