/*
 * Chains FrameGridActivity4's interstitials: a close makes the host request another for its next
 * show.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class FrameAdListener4 extends AdListener {
	final FrameGridActivity4 host;
	FrameAdListener4(FrameGridActivity4 host) {
		this.host = host;
	}

	@Override
	public void onAdClosed() {
		// Asks for the next interstitial once one is closed.
		host.requestInterstitial();
	}
}
