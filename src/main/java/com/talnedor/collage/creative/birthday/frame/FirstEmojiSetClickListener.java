/*
 * When clicked, replaces the emoji adapter's items with EmojiData.group1, so the grid shows the
 * first set.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FirstEmojiSetClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;

   FirstEmojiSetClickListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group1);
   }
}
