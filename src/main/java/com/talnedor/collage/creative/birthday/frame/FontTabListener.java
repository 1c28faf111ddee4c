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
		host.keyboardButton.setBackgroundResource(R.drawable.text_font);
		host.fontButton.setBackgroundResource(R.drawable.text_font);
		host.colorButton.setBackgroundResource(R.drawable.text_font);
		host.textureButton.setBackgroundResource(R.color.color_text2);
		host.alignButton.setBackgroundResource(R.drawable.text_font);
		host.doneButton.setBackgroundResource(R.drawable.text_font);
		CollageEditorActivity4.hideSoftKeyboard(host,
				host.mainText);
		// 8 is View.GONE and 0 is View.VISIBLE.
		host.fontList.setVisibility(8);
		host.colorGrid.setVisibility(8);
		host.colorGrid2.setVisibility(0);
		host.colorRow.setVisibility(0);
		host.colorGridAdapter = new FontAdapter2(host, R.layout.row_emoji,
				EmojiData.colors, host);
		host.colorGrid2.setAdapter(host.colorGridAdapter);
	}
}
