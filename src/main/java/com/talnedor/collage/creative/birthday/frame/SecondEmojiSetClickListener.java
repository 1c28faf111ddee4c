/*
 * When clicked, replaces the emoji adapter's items with EmojiData.group2, so the grid shows the
 * second set.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class SecondEmojiSetClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;

   SecondEmojiSetClickListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group2);
   }
}
