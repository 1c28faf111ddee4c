/*
 * Ad listener that reacts only to onAdClosed: every time the interstitial closes, it calls the
 * owner's loadInterstitialAd.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
    final CollageEditorActivity5 owner;

    InterstitialCloseListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onAdClosed() {
        this.owner.loadInterstitialAd();
	}
}
