package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleListener2 implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   KeyboardToggleListener2(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   /**
    * Highlights the keyboard button and resets the others. toggleSoftInput(2, 1) is SHOW_FORCED
    * with HIDE_IMPLICIT_ONLY.
    */
   public void onClick(View view) {
      this.activity.imageviewKeyboard.setBackgroundResource(R.color.color_text2);
      this.activity.imageviewFont.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewColor.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewTexture.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewAlign.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewDone.setBackgroundResource(R.drawable.text_font);
      ((InputMethodManager)this.activity.getSystemService("input_method")).toggleSoftInput(2, 1);
   }
}
