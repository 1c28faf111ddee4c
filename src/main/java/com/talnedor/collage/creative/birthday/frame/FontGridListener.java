package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Highlights the font button and shows the emoji panel and grid, hiding the font and color grids.
 */
class FontGridListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    FontGridListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.keyboardButton.setBackgroundResource(R.drawable.text_font);
        outer.colorButton.setBackgroundResource(R.drawable.text_font);
        outer.shapeButton.setBackgroundResource(R.drawable.text_font);
        outer.fontButton.setBackgroundResource(R.color.color_text2);
        outer.alignButton.setBackgroundResource(R.drawable.text_font);
        outer.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity2.hideKeyboard(outer, outer.editText);
        outer.fontGrid.setVisibility(8);
        outer.colorGrid.setVisibility(8);
        outer.emojiGrid.setVisibility(0);
        outer.emojiPanel.setVisibility(0);
        // A new adapter is built on every click, so the grid always starts again from
        // EmojiData.ITEMS.
        outer.emojiAdapter = new FontAdapter2(outer, R.layout.c001721, EmojiData.ITEMS, outer);
        outer.emojiGrid.setAdapter(outer.emojiAdapter);
    }
}
