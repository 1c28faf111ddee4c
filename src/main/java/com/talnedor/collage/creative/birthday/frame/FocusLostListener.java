/*
 * Hides the soft keyboard when the watched view loses focus; gaining focus does nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FocusLostListener implements View.OnFocusChangeListener {
   final BirthdayCollageActivity activity;

   FocusLostListener(BirthdayCollageActivity activity) {
      this.activity = activity;
   }

   public void onFocusChange(View view, boolean hasFocus) {
      if (!hasFocus) {
         this.activity.hideSoftKeyboard();
      }

   }
}
