/*
 * When clicked, replaces the emoji adapter's items with EmojiData.group4, so the grid shows the
 * fourth set.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FourthEmojiSetClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;

   FourthEmojiSetClickListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group4);
   }
}
