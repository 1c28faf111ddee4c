/*
 * Toolbar click handler that works only on views and fields owned by the activity passed in. Its
 * steps run in a fixed order: button backgrounds, then the keyboard, then panel visibility, then a
 * new font adapter.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Highlights the font button and shows the font grid, hiding the text colour grid and the background
 * colour grid and panel.
 */
class ColorGridListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    ColorGridListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // This is the same six-button reset as in the other toolbar handlers; only the button
        // being opened gets color_text2.
        outer.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        outer.fontIcon.setBackgroundResource(R.color.color_text2);
        outer.colorIcon.setBackgroundResource(R.drawable.text_font);
        outer.textureIcon.setBackgroundResource(R.drawable.text_font);
        outer.alignIcon.setBackgroundResource(R.drawable.text_font);
        outer.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity2.hideKeyboard(outer, outer.mainEditText);
        outer.fontGrid.setVisibility(View.VISIBLE);
        outer.colorGrid.setVisibility(View.GONE);
        outer.colorGrid1.setVisibility(View.GONE);
        outer.colorLayout.setVisibility(View.GONE);
        // A fresh FontAdapter over fontPaths is built on each click and stored in fontAdapter, so
        // that field always refers to the adapter the grid shows.
        outer.fontAdapter = new FontAdapter(outer, R.layout.row_font, outer.fontPaths, outer);
        outer.fontGrid.setAdapter(outer.fontAdapter);
    }
}
