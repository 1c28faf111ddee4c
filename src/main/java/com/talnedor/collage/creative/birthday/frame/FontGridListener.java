package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Highlights the background button and shows the background colour panel and grid, hiding the font
 * and text colour grids.
 */
class FontGridListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    FontGridListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        outer.fontIcon.setBackgroundResource(R.drawable.text_font);
        outer.colorIcon.setBackgroundResource(R.drawable.text_font);
        outer.textureIcon.setBackgroundResource(R.color.color_text2);
        outer.alignIcon.setBackgroundResource(R.drawable.text_font);
        outer.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity2.hideKeyboard(outer, outer.mainEditText);
        outer.fontGrid.setVisibility(View.GONE);
        outer.colorGrid.setVisibility(View.GONE);
        outer.colorGrid1.setVisibility(View.VISIBLE);
        outer.colorLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on every click, so the grid always starts again from
        // EmojiData.colors.
        outer.colorGridAdapter = new FontAdapter2(outer, R.layout.row_emoji, EmojiData.colors, outer);
        outer.colorGrid1.setAdapter(outer.colorGridAdapter);
    }
}
