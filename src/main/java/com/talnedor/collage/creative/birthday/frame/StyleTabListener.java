/*
 * Colour tab handler that shares the six-button bar and four panels with the other tab listeners;
 * like them, it resets every button background and hides the soft keyboard before switching
 * panels.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class StyleTabListener implements View.OnClickListener {
	final CollageEditorActivity4 host;

	StyleTabListener(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	/**
	 * Highlights the colour button and shows colorGrid alone, with a new ColorAdapter over the palette
	 * on every click.
	 */
	public void onClick(View view) {
		host.keyboardButton.setBackgroundResource(R.drawable.text_font);
		host.fontButton.setBackgroundResource(R.drawable.text_font);
		host.colorButton.setBackgroundResource(R.color.color_text2);
		host.textureButton.setBackgroundResource(R.drawable.text_font);
		host.alignButton.setBackgroundResource(R.drawable.text_font);
		host.doneButton.setBackgroundResource(R.drawable.text_font);
		CollageEditorActivity4.hideSoftKeyboard(host,
				host.mainText);
		host.fontList.setVisibility(View.GONE);
		host.colorGrid.setVisibility(View.VISIBLE);
		host.colorGrid2.setVisibility(View.GONE);
		host.colorRow.setVisibility(View.GONE);
		// colorGrid uses ColorAdapter, while the texture tab puts a FontAdapter2 over the same
		// EmojiData.colors on colorGrid2.
		host.colorAdapter = new ColorAdapter(host, R.layout.row_emoji,
				EmojiData.colors, host);
		host.colorGrid.setAdapter(host.colorAdapter);
	}
}
