/*
 * Font tab handler: it highlights the font button, resets the other five, hides the keyboard, and
 * rebuilds the font list's adapter over host.fontPaths on every click.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class PatternTabListener implements View.OnClickListener {
	final CollageEditorActivity4 host;

	PatternTabListener(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void onClick(View view) {
		host.keyboardButton.setBackgroundResource(R.drawable.text_font);
		host.fontButton.setBackgroundResource(R.color.color_text2);
		host.colorButton.setBackgroundResource(R.drawable.text_font);
		host.textureButton.setBackgroundResource(R.drawable.text_font);
		host.alignButton.setBackgroundResource(R.drawable.text_font);
		host.doneButton.setBackgroundResource(R.drawable.text_font);
		CollageEditorActivity4.hideSoftKeyboard(host,
				host.mainText);
		// fontList is shown while colorGrid, colorGrid2 and colorRow are hidden, so only one panel
		// is visible at a time.
		host.fontList.setVisibility(View.VISIBLE);
		host.colorGrid.setVisibility(View.GONE);
		host.colorGrid2.setVisibility(View.GONE);
		host.colorRow.setVisibility(View.GONE);
		host.fontAdapter = new FontAdapter(host, R.layout.row_font,
				host.fontPaths, host);
		host.fontList.setAdapter(host.fontAdapter);
	}
}
