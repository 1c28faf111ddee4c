/*
 * When clicked, replaces the emoji adapter's items with EmojiData.group7, so the grid shows the
 * seventh set.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class SeventhEmojiSetClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;

   SeventhEmojiSetClickListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group7);
   }
}
