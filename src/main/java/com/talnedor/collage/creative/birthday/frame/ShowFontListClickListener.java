/*
 * Tab handler that highlights textureIcon and hides the keyboard. It shows colorsGridView and
 * colorsLayout while hiding fontListView and colorGridView, then fills colorsGridView with a
 * FontAdapter2 over EmojiData.colors.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShowFontListClickListener implements View.OnClickListener {
    final CollageEditorActivity5 owner;

    ShowFontListClickListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
        this.owner.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.textureIcon.setBackgroundResource(R.color.color_text2);
        this.owner.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity5.hideKeyboard(this.owner, this.owner.mainEditText);
        // Of the three panels only colorsGridView, with its colorsLayout, stays visible, so one
        // tab's content shows at a time.
        this.owner.fontListView.setVisibility(View.GONE);
        this.owner.colorGridView.setVisibility(View.GONE);
        this.owner.colorsGridView.setVisibility(View.VISIBLE);
        this.owner.colorsLayout.setVisibility(View.VISIBLE);

        // A new adapter over EmojiData.colors is built on every click.
        this.owner.gridAdapter = new FontAdapter2(this.owner, R.layout.row_emoji, EmojiData.colors, this.owner);
        // The new adapter is kept in owner.gridAdapter as well as set on the grid.
        this.owner.colorsGridView.setAdapter(this.owner.gridAdapter);
	}
}
