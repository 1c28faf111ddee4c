/*
 * Opens the store link for a tapped app icon. The view's tag gives the index into
 * AppListState.links, the index and link are recorded as the selection, and an ACTION_VIEW intent
 * is started from the adapter's host.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import ad.my.network.AppListState;

class StoreClickListener implements OnClickListener {
	final ThumbnailAdapter adapter;
	
	StoreClickListener(ThumbnailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Exceptions other than a missing handler, such as a null tag or an index past the end of
		// links, are dropped by this outer catch.
		try{
			// ThumbnailAdapter sets the tag to the Integer position, whose hashCode is the value
			// itself, so tag 3 gives index 3.
			AppListState.selectedIndex = v.getTag().hashCode(); 
			AppListState.selectedLink = AppListState.links.get(AppListState.selectedIndex).toString();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppListState.selectedLink));
		   try {
			   adapter.host.startActivity(intent);
		   } catch (ActivityNotFoundException e) {
			   // Reached when no installed app can handle the link.
			   Toast.makeText(adapter.host,"You don't have Google Play installed OR Internet connection",Toast.LENGTH_LONG).show();
		    }
		} catch (Exception e){}
   	}

}
