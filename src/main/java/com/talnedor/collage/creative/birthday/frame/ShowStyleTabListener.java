/*
 * Color tab handler: it highlights colorIcon, hides the keyboard, leaves colorGridView as the only
 * visible panel and fills it with a new ColorAdapter over EmojiData.colors.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShowStyleTabListener implements View.OnClickListener {
    final CollageEditorActivity5 owner;

    ShowStyleTabListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
        this.owner.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.colorIcon.setBackgroundResource(R.color.color_text2);
        this.owner.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity5.hideKeyboard(this.owner, this.owner.mainEditText);
        this.owner.fontListView.setVisibility(View.GONE);
        this.owner.colorGridView.setVisibility(View.VISIBLE);
        this.owner.colorsGridView.setVisibility(View.GONE);
        this.owner.colorsLayout.setVisibility(View.GONE);

        // EmojiData.colors also feeds the FontAdapter2 built in ShowFontListClickListener. Here it
        // goes through ColorAdapter with the row_emoji layout, rebuilt on each click and kept in
        // owner.colorAdapter.
        this.owner.colorAdapter = new ColorAdapter(this.owner, R.layout.row_emoji, EmojiData.colors, this.owner);
        this.owner.colorGridView.setAdapter(this.owner.colorAdapter);
	}
}
