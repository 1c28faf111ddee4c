/*
 * When clicked, replaces the emoji adapter's items with EmojiData.group8, so the grid shows the
 * eighth set.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class EighthEmojiSetClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;

   EighthEmojiSetClickListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group8);
   }
}
