/*
 * Colour tool handler. It highlights the colour button, hides the keyboard, shows only the
 * gvFontColors grid, and fills it with a new ColorAdapter over EmojiData.colors.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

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
      // Each of the three tab handlers leaves exactly one of the three grids visible, and only the
      // texture handler shows linearColor1.
      CollageEditorActivity3.hideKeyboard(this.activity, this.activity.mainEditText);
      this.activity.gvFontList.setVisibility(View.GONE);
      this.activity.gvFontColors.setVisibility(View.VISIBLE);
      this.activity.gvColors1.setVisibility(View.GONE);
      this.activity.linearColor1.setVisibility(View.GONE);
      this.activity.colorAdapter = new ColorAdapter(this.activity, R.layout.row_emoji, EmojiData.colors, this.activity);
      this.activity.gvFontColors.setAdapter(this.activity.colorAdapter);
   }
}
