/*
 * Chains FrameGridActivity2's interstitials: every close makes the host request the next, ready
 * for a later show.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class FrameAdListener2 extends AdListener {
	final FrameGridActivity2 host;
	FrameAdListener2(FrameGridActivity2 host) {
		this.host = host;
	}

	@Override
	public void onAdClosed() {
		// Requests the next interstitial once the shown one closes.
		host.requestInterstitial();
	}
}
