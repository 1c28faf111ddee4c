package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Shows the font tab: it highlights the font button and makes fontGrid the only visible grid.
 */
class ShowFirstTabListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   ShowFirstTabListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
      this.activity.fontButton.setBackgroundResource(R.color.color_text2);
      this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
      this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
      this.activity.alignButton.setBackgroundResource(R.drawable.text_font);
      this.activity.doneButton.setBackgroundResource(R.drawable.text_font);
      CollageEditorActivity3.hideKeyboard(this.activity, this.activity.textInput);
      // 0 is View.VISIBLE and 8 is View.GONE.
      this.activity.fontGrid.setVisibility(0);
      this.activity.colorGrid.setVisibility(8);
      this.activity.colorGrid1.setVisibility(8);
      this.activity.colorRow.setVisibility(8);
      // A new FontAdapter is built from fontPaths on every click.
      this.activity.fontAdapter = new FontAdapter(this.activity, R.layout.c001861, this.activity.fontPaths, this.activity);
      this.activity.fontGrid.setAdapter(this.activity.fontAdapter);
   }
}
