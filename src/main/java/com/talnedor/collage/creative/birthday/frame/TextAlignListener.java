/*
 * Alignment tool handler. It highlights the align button and moves the text box to the next
 * alignment. The current step is kept in the activity's alignMode, and the button icon changes to
 * match.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.Gravity;
import android.view.View;

class TextAlignListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   TextAlignListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // All six toolbar backgrounds are reset and align is marked as the active tool, as the other
      // tool handlers do.
      this.activity.imageviewKeyboard.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewFont.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewColor.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewTexture.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewAlign.setBackgroundResource(R.color.color_text2);
      this.activity.imageviewDone.setBackgroundResource(R.drawable.text_font);
      // The cycle is alignMode 1 → 2 → 3 → 1, that is left, right, centre. Any other alignMode
      // leaves the alignment unchanged.
      if(this.activity.alignMode == 1) {
         // Each branch sets the mode, the gravity and the icon together, so the three stay in
         // step. For example, left gravity goes with the text_font_3 icon.
         this.activity.alignMode = 2;
         this.activity.mainEditText.setGravity(Gravity.LEFT);
         this.activity.imageviewAlign.setImageResource(R.drawable.text_font_3);
      } else if(this.activity.alignMode == 2) {
         this.activity.alignMode = 3;
         this.activity.mainEditText.setGravity(Gravity.RIGHT);
         this.activity.imageviewAlign.setImageResource(R.drawable.text_font_4);
      } else if(this.activity.alignMode == 3) {
         this.activity.alignMode = 1;
         this.activity.mainEditText.setGravity(Gravity.CENTER);
         this.activity.imageviewAlign.setImageResource(R.drawable.text_font_2);
      }

   }
}
