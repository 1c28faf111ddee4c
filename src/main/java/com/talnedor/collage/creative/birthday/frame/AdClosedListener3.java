/*
 * When an ad closes, asks the text editor to load the next interstitial ad through
 * loadInterstitialAd.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class AdClosedListener3 extends AdListener {

	final TextEditorActivity textEditor;

	AdClosedListener3(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onAdClosed() {
		textEditor.loadInterstitialAd();
	}

}
