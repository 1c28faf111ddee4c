/*
 * Chains FrameGridActivity7's interstitials: each close starts the host's next request, ready for
 * a later show.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class FrameAdListener7 extends AdListener {
	final FrameGridActivity7 host;
	FrameAdListener7(FrameGridActivity7 host) {
		this.host = host;
	}

	@Override
	public void onAdClosed() {
		// Asks for the next interstitial once one is closed.
		host.requestInterstitial();
	}
}
