/*
 * When clicked, replaces the emoji adapter's items with EmojiData.group6, so the grid shows the
 * sixth set.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class SixthEmojiSetClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;

   SixthEmojiSetClickListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.emojiAdapter.setItems(EmojiData.group6);
   }
}
