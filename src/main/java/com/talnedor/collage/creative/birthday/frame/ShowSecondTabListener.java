package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Shows the colour tab: it highlights the colour button and makes colorGrid the only visible grid.
 */
class ShowSecondTabListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   ShowSecondTabListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
      this.activity.fontButton.setBackgroundResource(R.drawable.text_font);
      this.activity.colorButton.setBackgroundResource(R.color.color_text2);
      this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
      this.activity.alignButton.setBackgroundResource(R.drawable.text_font);
      this.activity.doneButton.setBackgroundResource(R.drawable.text_font);
      CollageEditorActivity3.hideKeyboard(this.activity, this.activity.textInput);
      // 8 is View.GONE and 0 is View.VISIBLE.
      this.activity.fontGrid.setVisibility(8);
      this.activity.colorGrid.setVisibility(0);
      this.activity.colorGrid1.setVisibility(8);
      this.activity.colorRow.setVisibility(8);
      // A new ColorAdapter is built on every click.
      this.activity.colorAdapter = new ColorAdapter(this.activity, R.layout.c001721, EmojiData.allEmojis, this.activity);
      this.activity.colorGrid.setAdapter(this.activity.colorAdapter);
   }
}
