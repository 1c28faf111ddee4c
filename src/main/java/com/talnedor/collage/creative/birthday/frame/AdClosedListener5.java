/*
 * Calls the CollageActivity's loadInterstitial each time an ad using this listener is closed.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class AdClosedListener5 extends AdListener {
	final CollageActivity editor;

	AdClosedListener5(CollageActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onAdClosed() {
		editor.loadInterstitial();
	}
}
