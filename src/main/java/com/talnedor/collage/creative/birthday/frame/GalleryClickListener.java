/*
 * When the host allows it, opens GalleryActivity2 if the app's DCIM folder holds at least one
 * entry and SavedPhotoActivity otherwise, then shows the host's interstitial.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.File;

class GalleryClickListener implements OnClickListener {
	final HomeActivity host;
	GalleryClickListener(HomeActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if(host.canProceed()){
			File file = new File(Environment.getExternalStorageDirectory()
					.toString() + "/DCIM/"+ host.getApplicationContext().getResources().getString(R.string.app_name)+"/");
			 // listFiles returns null when the path is missing or is not a directory, and the null
			 // check guards the length test; an empty folder gives length 0 and leads to
			 // SavedPhotoActivity.
			 File[] saved = file.listFiles();
			 if (file.exists() && saved != null && saved.length > 0) {
				Intent intent = new Intent(host, GalleryActivity2.class);
				host.startActivity(intent);
				host.showInterstitial();
			} else {
				Intent intent = new Intent(host, SavedPhotoActivity.class);
				host.startActivity(intent);
				host.showInterstitial();
			}			
		}
	}
}
