/*
 * Colour-picker callback for the text editor; unlike the background listener, it stores nothing on
 * the host, and cancelling leaves the text colour as it was.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final CollageEditorActivity4 host;

	TextColorListener2(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void onCancel(AmbilWarnaDialog colordialog) {
	}

	/**
	 * The picked ARGB colour is applied to mainText's text.
	 */
	public void onOk(AmbilWarnaDialog colordialog, int newColor) {
		host.mainText.setTextColor(newColor);
	}
}
