package com.talnedor.collage.creative.birthday.frame;

class BackgroundColorListener2 implements yuku.ambilwarna.i {
	final CollageEditorActivity4 host;

	BackgroundColorListener2(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void a(yuku.ambilwarna.a colordialog) {
	}

	public void a(yuku.ambilwarna.a colordialog, int i) {
		// The colour is kept in host.textBackgroundColor as well as set on mainText.
		host.textBackgroundColor = i;
		host.mainText.setBackgroundColor(i);
	}
}
