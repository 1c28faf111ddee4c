package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Highlights the color button and shows the text colour grid, hiding the font grid and the background
 * colour grid and panel.
 */
class ShapeGridListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    ShapeGridListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        outer.fontIcon.setBackgroundResource(R.drawable.text_font);
        outer.colorIcon.setBackgroundResource(R.color.color_text2);
        outer.textureIcon.setBackgroundResource(R.drawable.text_font);
        outer.alignIcon.setBackgroundResource(R.drawable.text_font);
        outer.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity2.hideKeyboard(outer, outer.mainEditText);
        outer.fontGrid.setVisibility(View.GONE);
        outer.colorGrid.setVisibility(View.VISIBLE);
        outer.colorGrid1.setVisibility(View.GONE);
        outer.colorLayout.setVisibility(View.GONE);
        // Rebuilt on every click from EmojiData.colors, with the same item layout as the emoji
        // grid.
        outer.colorAdapter = new ColorAdapter(outer, R.layout.row_emoji, EmojiData.colors, outer);
        outer.colorGrid.setAdapter(outer.colorAdapter);
    }
}
