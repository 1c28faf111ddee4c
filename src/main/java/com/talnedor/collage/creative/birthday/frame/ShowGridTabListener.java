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
      this.activity.imageviewFont.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewColor.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewTexture.setBackgroundResource(R.color.color_text2);
      this.activity.imageviewAlign.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewDone.setBackgroundResource(R.drawable.text_font);
      this.activity.imageviewKeyboard.setBackgroundResource(R.drawable.text_font);
      CollageEditorActivity3.hideKeyboard(this.activity, this.activity.mainEditText);
      // 8 is View.GONE and 0 is View.VISIBLE.
      this.activity.gvFontList.setVisibility(8);
      this.activity.gvFontColors.setVisibility(8);
      this.activity.gvColors1.setVisibility(0);
      this.activity.linearColor1.setVisibility(0);
      // A new adapter is built on every click.
      this.activity.textureAdapter = new FontAdapter2(this.activity, R.layout.row_emoji, EmojiData.colors, this.activity);
      this.activity.gvColors1.setAdapter(this.activity.textureAdapter);
   }
}
