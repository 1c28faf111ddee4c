/*
 * Keyboard button in the text editor toolbar. The color_text2 background marks which of the six
 * tool buttons is active. This handler gives that mark to the keyboard button and then toggles the
 * soft keyboard through InputMethodManager.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleListener2 implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   KeyboardToggleListener2(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   /**
    * Highlights the keyboard button, resets the others and toggles the soft keyboard.
    */
   public void onClick(View view) {
      // Every toolbar handler sets all six backgrounds, so the highlight never stays on two
      // buttons at once.
      this.activity.imageviewKeyboard.setBackgroundResource(R.color.color_text2);
      this.activity.imageviewFont.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewColor.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewTexture.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewAlign.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewDone.setBackgroundResource(R.drawable.text_font);
      ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
   }
}
