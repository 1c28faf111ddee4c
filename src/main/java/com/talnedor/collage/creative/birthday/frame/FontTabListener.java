/*
 * Handles one tab of the text editor's bar, which shares six buttons and four panels with the
 * other tab listeners; each click resets the buttons, hides the keyboard and picks the panels to
 * show.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FontTabListener implements View.OnClickListener {
	final CollageEditorActivity4 host;

	FontTabListener(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	/**
	 * Highlights the texture button, then shows colorGrid2 and colorRow with a new FontAdapter2
	 * over the palette on every click.
	 */
	public void onClick(View view) {
		// Every button gets the plain text_font background and only the active one gets
		// color_text2, so exactly one stays highlighted.
		host.keyboardButton.setBackgroundResource(R.drawable.text_font);
		host.fontButton.setBackgroundResource(R.drawable.text_font);
		host.colorButton.setBackgroundResource(R.drawable.text_font);
		host.textureButton.setBackgroundResource(R.color.color_text2);
		host.alignButton.setBackgroundResource(R.drawable.text_font);
		host.doneButton.setBackgroundResource(R.drawable.text_font);
		CollageEditorActivity4.hideSoftKeyboard(host,
				host.mainText);
		host.fontList.setVisibility(View.GONE);
		host.colorGrid.setVisibility(View.GONE);
		host.colorGrid2.setVisibility(View.VISIBLE);
		host.colorRow.setVisibility(View.VISIBLE);
		// The new adapter is stored on the host as well as set on colorGrid2.
		host.colorGridAdapter = new FontAdapter2(host, R.layout.row_emoji,
				EmojiData.colors, host);
		host.colorGrid2.setAdapter(host.colorGridAdapter);
	}
}
