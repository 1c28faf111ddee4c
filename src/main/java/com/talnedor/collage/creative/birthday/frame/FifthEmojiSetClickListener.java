/*
 * When clicked, replaces the emoji adapter's items with EmojiData.group5, so the grid shows the
 * fifth set.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FifthEmojiSetClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;

   FifthEmojiSetClickListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group5);
   }
}
