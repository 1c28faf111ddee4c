/*
 * When host.canProceed() returns true, starts FrameGridActivity2 from the HomeActivity and then
 * shows its interstitial; otherwise the click does nothing, and no network check is made.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class LaunchClickListener2 implements OnClickListener {
	final HomeActivity host;
	LaunchClickListener2(HomeActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (host.canProceed()) {
			Intent launch = new Intent(host, FrameGridActivity2.class);
			host.startActivity(launch);
			host.showInterstitial();
		}
	}
}
