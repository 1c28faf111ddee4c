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
		// 8 is View.GONE and 0 is View.VISIBLE.
		host.fontList.setVisibility(8);
		host.colorGrid.setVisibility(0);
		host.colorGrid2.setVisibility(8);
		host.colorRow.setVisibility(8);
		host.colorAdapter = new ColorAdapter(host, R.layout.row_emoji,
				EmojiData.colors, host);
		host.colorGrid.setAdapter(host.colorAdapter);
	}
}
