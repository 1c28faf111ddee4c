/*
 * Texture tool handler. It highlights the texture button, hides the keyboard, and shows the
 * gvColors1 grid with its linearColor1 container while hiding the font list and the font colour
 * grid.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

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
      this.activity.gvFontList.setVisibility(View.GONE);
      this.activity.gvFontColors.setVisibility(View.GONE);
      this.activity.gvColors1.setVisibility(View.VISIBLE);
      this.activity.linearColor1.setVisibility(View.VISIBLE);
      // Each click builds a new FontAdapter2 over EmojiData.colors, stores it as textureAdapter
      // and sets it on gvColors1.
      this.activity.textureAdapter = new FontAdapter2(this.activity, R.layout.row_emoji, EmojiData.colors, this.activity);
      this.activity.gvColors1.setAdapter(this.activity.textureAdapter);
   }
}
