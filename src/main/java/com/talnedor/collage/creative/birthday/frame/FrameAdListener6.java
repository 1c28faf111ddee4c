/*
 * Chains FrameGridActivity6's interstitials: every close makes the host request another for its
 * next show.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class FrameAdListener6 extends AdListener {
	final FrameGridActivity6 host;
	FrameAdListener6(FrameGridActivity6 host) {
		this.host = host;
	}

	@Override
	public void onAdClosed() {
		// Requests the next interstitial once the shown one is closed.
		host.requestInterstitial();
	}
}
