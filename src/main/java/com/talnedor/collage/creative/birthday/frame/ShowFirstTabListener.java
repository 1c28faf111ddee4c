/*
 * Font tool handler. It highlights the font button and hides the keyboard. Of the option panels,
 * only the font list stays visible, and it gets a new FontAdapter built from the activity's
 * fontPaths.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShowFirstTabListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   ShowFirstTabListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.imageviewKeyboard.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewFont.setBackgroundResource(R.color.color_text2);
      this.activity.imageviewColor.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewTexture.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewAlign.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewDone.setBackgroundResource(R.drawable.text_font);
      CollageEditorActivity3.hideKeyboard(this.activity, this.activity.mainEditText);
      this.activity.gvFontList.setVisibility(View.VISIBLE);
      this.activity.gvFontColors.setVisibility(View.GONE);
      this.activity.gvColors1.setVisibility(View.GONE);
      this.activity.linearColor1.setVisibility(View.GONE);
      // Each click builds a new adapter, which replaces the previous one both in the activity
      // field and on the grid.
      this.activity.fontAdapter = new FontAdapter(this.activity, R.layout.row_font, this.activity.fontPaths, this.activity);
      this.activity.gvFontList.setAdapter(this.activity.fontAdapter);
   }
}
