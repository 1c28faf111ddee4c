/*
 * Colour-picker callback for the text editor that keeps a confirmed colour in
 * host.textBackgroundColor and applies it as mainText's background; cancelling changes nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final CollageEditorActivity4 host;

	BackgroundColorListener2(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void onCancel(AmbilWarnaDialog colordialog) {
	}

	public void onOk(AmbilWarnaDialog colordialog, int newColor) {
		host.textBackgroundColor = newColor;
		host.mainText.setBackgroundColor(newColor);
	}
}
