/*
 * Forwards the ad SDK's closed callback to the HomeActivity given at construction by calling its
 * onAdDismissed.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
	final HomeActivity host;
	AdCloseListener(HomeActivity host) {
		this.host = host;
	}

	@Override
	public void onAdClosed() {
		host.onAdDismissed();
	}
}
