/*
 * When clicked, replaces the emoji adapter's items with EmojiData.group10, so the grid shows the
 * tenth set.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class TenthEmojiSetClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;

   TenthEmojiSetClickListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group10);
   }
}
