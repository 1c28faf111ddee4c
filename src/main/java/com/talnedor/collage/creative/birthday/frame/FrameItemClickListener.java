/*
 * Handles a tap on a frame tile. It records the chosen index and image URL in SharedData, builds
 * an Intent for CollageActivity carrying that index and the matching FrameData.frameIds entry, and
 * starts it only when a network is available, followed by the host's interstitial.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class FrameItemClickListener implements OnClickListener {
	final FrameListHost host;
	FrameItemClickListener(FrameListHost host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// The tag's hashCode is used as the index; for an Integer tag it equals the value, so tag
		// 5 gives index 5, which must be valid in both frameImages and frameIds.
		SharedData.selectedIndex = v.getTag().hashCode();
		SharedData.selectedImage = SharedData.frameImages.get(SharedData.selectedIndex).toString();
		int[] frameIds = FrameData.frameIds;
		Intent i = new Intent();
		// The frame's place in the served list.
		i.putExtra("type", SharedData.selectedIndex);
		i.putExtra("frame", frameIds[SharedData.selectedIndex]);
		i.setClass(host.activity, CollageActivity.class);	
		boolean isOnline = AppConfig.isNetworkAvailable(host.activity.getApplicationContext());
	  	// The selection is stored in SharedData before this check, so it changes even when the
	  	// device is offline and only the toast appears.
	  	if(isOnline==true){
	  		host.activity.startActivity(i);
	  		host.activity.showInterstitial();
	  	}else{
	  		Toast.makeText(host.activity.getApplicationContext(), "Please check your connection !!!", Toast.LENGTH_SHORT).show();
	  	}
	}	

}
