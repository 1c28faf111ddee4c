/*
 * When the host allows it and a network is available, opens FrameGridActivity and shows the
 * interstitial; when offline, it shows a short toast instead.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class StartOnClickListener implements OnClickListener {
	final HomeActivity host;

	StartOnClickListener(HomeActivity host) {
		super();
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// Every exception in the handler, including any from startActivity, is swallowed.
		try {
			// canProceed is checked first, so the offline toast appears only for clicks the host
			// allows.
			if (host.canProceed()) {
	   		  boolean isOnline = AppConfig.isNetworkAvailable(host.getApplicationContext());
	   		  if(isOnline){
				Intent launch = new Intent(host, FrameGridActivity.class);
				host.startActivity(launch);
				host.showInterstitial();
	   		  }else{
		   		  Toast.makeText(host.getApplicationContext(), "Please check your connection !!!", Toast.LENGTH_SHORT).show();
	   		  }		 
			}
		} catch(Exception e){}
	}
}
