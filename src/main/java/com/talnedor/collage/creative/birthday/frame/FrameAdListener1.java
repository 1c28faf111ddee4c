/*
 * Chains FrameGridActivity1's interstitials: each close makes the host request another, so a later
 * show can find one loaded.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class FrameAdListener1 extends AdListener {
	final FrameGridActivity1 host;
	FrameAdListener1(FrameGridActivity1 host) {
		this.host = host;
	}

	@Override
	public void onAdClosed() {
		// Requests the next interstitial once the shown one closes.
		host.requestInterstitial();
	}
}
