/*
 * Calls the activity's hideTextKeyboard whenever the watched view loses focus. Gaining focus does
 * nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FocusLostListener3 implements View.OnFocusChangeListener {
   final CollageEditorActivity3 activity;

   FocusLostListener3(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onFocusChange(View view, boolean hasFocus) {
      if(!hasFocus) {
         this.activity.hideTextKeyboard();
      }

   }
}
