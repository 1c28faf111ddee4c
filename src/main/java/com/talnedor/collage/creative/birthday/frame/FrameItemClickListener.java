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
		// For an Integer tag, hashCode() is the int value itself, so the tag serves as the index
		// into frameImages and frameIds.
		SharedData.selectedIndex = v.getTag().hashCode();
		SharedData.selectedImage = SharedData.frameImages.get(SharedData.selectedIndex).toString();
		int[] iconIds = IconSet5.iconIds;
		int[] frameIds = FrameData.frameIds;
		Intent i = new Intent();
		// Always the IconSet5 ids, whichever frame is chosen.
		i.putExtra("type", iconIds);
		i.putExtra("frame", frameIds[SharedData.selectedIndex]);
		i.setClass(host.activity, CollageActivity.class);	
		boolean isOnline = ScreenDimens.isNetworkAvailable(host.activity.getApplicationContext());
	  	// Without a connection only a toast is shown and nothing is launched.
	  	if(isOnline==true){
	  		host.activity.startActivity(i);
	  		host.activity.showInterstitial();
	  	}else{
	  		Toast.makeText(host.activity.getApplicationContext(), "Please check your connection !!!", Toast.LENGTH_SHORT).show();
	  	}
	}	

}
