/*
 * Chains FrameGridActivity5's interstitials: each close makes the host request the next, ready for
 * later.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class FrameAdListener5 extends AdListener {
	final FrameGridActivity5 host;
	FrameAdListener5(FrameGridActivity5 host) {
		this.host = host;
	}

	@Override
	public void onAdClosed() {
		// Requests the next interstitial once the shown one is closed.
		host.requestInterstitial();
	}
}
