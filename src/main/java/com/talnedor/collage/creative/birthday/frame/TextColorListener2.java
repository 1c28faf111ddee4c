package com.talnedor.collage.creative.birthday.frame;

class TextColorListener2 implements yuku.ambilwarna.i {
	final CollageEditorActivity4 host;

	TextColorListener2(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void a(yuku.ambilwarna.a colordialog) {
	}

	/**
	 * The int is applied as an ARGB colour to mainText's text.
	 */
	public void a(yuku.ambilwarna.a colordialog, int i) {
		host.mainText.setTextColor(i);
	}
}
