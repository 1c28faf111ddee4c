package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Shows the texture tab: it highlights the texture button and shows colorGrid1 and colorRow
 * instead of the other grids.
 */
class ShowGridTabListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   ShowGridTabListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.fontButton.setBackgroundResource(R.drawable.text_font);
      this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
      this.activity.textureButton.setBackgroundResource(R.color.color_text2);
      this.activity.alignButton.setBackgroundResource(R.drawable.text_font);
      this.activity.doneButton.setBackgroundResource(R.drawable.text_font);
      this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
      CollageEditorActivity3.hideKeyboard(this.activity, this.activity.textInput);
      // 8 is View.GONE and 0 is View.VISIBLE.
      this.activity.fontGrid.setVisibility(8);
      this.activity.colorGrid.setVisibility(8);
      this.activity.colorGrid1.setVisibility(0);
      this.activity.colorRow.setVisibility(0);
      // A new adapter is built on every click.
      this.activity.textureAdapter = new FontAdapter2(this.activity, R.layout.c001721, EmojiData.allEmojis, this.activity);
      this.activity.colorGrid1.setAdapter(this.activity.textureAdapter);
   }
}
