/*
 * Font tab handler: it highlights fontIcon, hides the keyboard, makes fontListView the only
 * visible panel and fills it with a new FontAdapter over owner.fontAssetPaths.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShowPanelListener implements View.OnClickListener {
    final CollageEditorActivity5 owner;

    ShowPanelListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
        this.owner.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.fontIcon.setBackgroundResource(R.color.color_text2);
        this.owner.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity5.hideKeyboard(this.owner, this.owner.mainEditText);
        // colorsLayout is hidden together with colorsGridView, since ShowFontListClickListener
        // shows the two together.
        this.owner.fontListView.setVisibility(View.VISIBLE);
        this.owner.colorGridView.setVisibility(View.GONE);
        this.owner.colorsGridView.setVisibility(View.GONE);
        this.owner.colorsLayout.setVisibility(View.GONE);

        // A fresh adapter is made on every click and stored in owner.fontAdapter before it is set
        // on the list.
        this.owner.fontAdapter = new FontAdapter(this.owner, R.layout.row_font, this.owner.fontAssetPaths, this.owner);
        this.owner.fontListView.setAdapter(this.owner.fontAdapter);
	}
}
