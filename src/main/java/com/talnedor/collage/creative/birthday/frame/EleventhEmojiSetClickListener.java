/*
 * When clicked, replaces the emoji adapter's items with EmojiData.group11, so the grid shows the
 * eleventh set.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class EleventhEmojiSetClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;

   EleventhEmojiSetClickListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group11);
   }
}
