package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Highlights the color button and shows the font grid, hiding the color grid, emoji grid and emoji
 * panel.
 */
class ColorGridListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    ColorGridListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.keyboardButton.setBackgroundResource(R.drawable.text_font);
        outer.colorButton.setBackgroundResource(R.color.color_text2);
        outer.shapeButton.setBackgroundResource(R.drawable.text_font);
        outer.fontButton.setBackgroundResource(R.drawable.text_font);
        outer.alignButton.setBackgroundResource(R.drawable.text_font);
        outer.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity2.hideKeyboard(outer, outer.editText);
        outer.fontGrid.setVisibility(0);
        outer.colorGrid.setVisibility(8);
        outer.emojiGrid.setVisibility(8);
        outer.emojiPanel.setVisibility(8);
        // A fresh adapter over fontPaths is set on every click.
        outer.fontAdapter = new FontAdapter(outer, R.layout.c001861, outer.fontPaths, outer);
        outer.fontGrid.setAdapter(outer.fontAdapter);
    }
}
