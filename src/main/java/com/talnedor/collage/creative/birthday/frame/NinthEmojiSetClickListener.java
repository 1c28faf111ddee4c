/*
 * When clicked, replaces the emoji adapter's items with EmojiData.group9, so the grid shows the
 * ninth set.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class NinthEmojiSetClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;

   NinthEmojiSetClickListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group9);
   }
}
