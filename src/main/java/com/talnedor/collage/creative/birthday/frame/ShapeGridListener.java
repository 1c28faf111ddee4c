package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Highlights the shape button and shows the color grid, hiding the font grid, emoji grid and emoji
 * panel.
 */
class ShapeGridListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    ShapeGridListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.keyboardButton.setBackgroundResource(R.drawable.text_font);
        outer.colorButton.setBackgroundResource(R.drawable.text_font);
        outer.shapeButton.setBackgroundResource(R.color.color_text2);
        outer.fontButton.setBackgroundResource(R.drawable.text_font);
        outer.alignButton.setBackgroundResource(R.drawable.text_font);
        outer.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity2.hideKeyboard(outer, outer.editText);
        outer.fontGrid.setVisibility(8);
        outer.colorGrid.setVisibility(0);
        outer.emojiGrid.setVisibility(8);
        outer.emojiPanel.setVisibility(8);
        // Rebuilt on every click from EmojiData.ITEMS, with the same item layout as the emoji
        // grid.
        outer.colorAdapter = new ColorAdapter(outer, R.layout.c001721, EmojiData.ITEMS, outer);
        outer.colorGrid.setAdapter(outer.colorAdapter);
    }
}
