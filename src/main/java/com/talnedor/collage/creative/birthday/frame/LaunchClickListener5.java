/*
 * When host.canProceed() returns true, starts FrameGridActivity5 from the HomeActivity and then
 * shows its interstitial; otherwise the click does nothing, and no network check is made.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class LaunchClickListener5 implements OnClickListener {
	final HomeActivity host;
	LaunchClickListener5(HomeActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (host.canProceed()) {
			Intent launch = new Intent(host, FrameGridActivity5.class);
			host.startActivity(launch);
			host.showInterstitial();
		}
	}
}
