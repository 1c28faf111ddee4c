/*
 * When clicked, replaces the emoji adapter's items with EmojiData.group3, so the grid shows the
 * third set.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ThirdEmojiSetClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;

   ThirdEmojiSetClickListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group3);
   }
}
