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
      this.activity.imageviewKeyboard.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewFont.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewColor.setBackgroundResource(R.color.color_text2);
      this.activity.imageviewTexture.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewAlign.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewDone.setBackgroundResource(R.drawable.text_font);
      CollageEditorActivity3.hideKeyboard(this.activity, this.activity.mainEditText);
      // 8 is View.GONE and 0 is View.VISIBLE.
      this.activity.gvFontList.setVisibility(8);
      this.activity.gvFontColors.setVisibility(0);
      this.activity.gvColors1.setVisibility(8);
      this.activity.linearColor1.setVisibility(8);
      // A new ColorAdapter is built on every click.
      this.activity.colorAdapter = new ColorAdapter(this.activity, R.layout.row_emoji, EmojiData.colors, this.activity);
      this.activity.gvFontColors.setAdapter(this.activity.colorAdapter);
   }
}
