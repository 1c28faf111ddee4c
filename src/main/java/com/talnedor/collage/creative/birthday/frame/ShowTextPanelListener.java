/*
 * Switches the text editor to its texture panel.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Highlights the texture button and shows colorGrid2 filled with EmojiData.colors, while
 * hiding the font and colour grids.
 */
class ShowTextPanelListener implements View.OnClickListener {
   final CollageEditorActivity activity;

   ShowTextPanelListener(CollageEditorActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // Each button is reset on every click, so switching panels leaves just one button
      // highlighted.
      this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
      this.activity.fontButton.setBackgroundResource(R.drawable.text_font);
      this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
      this.activity.textureButton.setBackgroundResource(R.color.color_text2);
      this.activity.alignmentButton.setBackgroundResource(R.drawable.text_font);
      this.activity.doneButton.setBackgroundResource(R.drawable.text_font);
      // The keyboard is hidden so the panel is not covered.
      CollageEditorActivity.hideKeyboard(this.activity, this.activity.textInputView);
      this.activity.fontListGrid.setVisibility(View.GONE);
      this.activity.colorGrid.setVisibility(View.GONE);
      this.activity.colorGrid2.setVisibility(View.VISIBLE);
      // colorLayout holds the grid, so it must be visible too.
      this.activity.colorLayout.setVisibility(View.VISIBLE);
      // A new adapter is built on each click and replaces the old colorAdapter2.
      this.activity.colorAdapter2 = new FontAdapter2(this.activity, R.layout.row_emoji, EmojiData.colors, this.activity);
      this.activity.colorGrid2.setAdapter(this.activity.colorAdapter2);
   }
}
