/*
 * Supplies rows for the app list. Each row is a freshly inflated layout whose image is loaded from
 * AppListState.icons at the row position, with a spinner driven by the thumbnail listeners and a
 * click that opens the matching store link. The row count comes from the list passed in; if it
 * exceeds the icons list, the extra rows' lookup throws and is caught, leaving those rows without
 * an image or a click handler.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ad.my.network.AppListState;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ThumbnailAdapter extends BaseAdapter {
	private ArrayList items;
	final HomeActivity host;
	public ThumbnailAdapter(HomeActivity host, ArrayList items) {
		super();
		this.host = host;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// No item objects are exposed: getItem always returns null and getItemId always returns 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, final View convertView, ViewGroup parent) {
		View view = null;
		try {
			LayoutInflater inflater = (LayoutInflater) host
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call and convertView is not reused; convertView is
			// returned only if inflation fails.
			view = inflater.inflate(R.layout.row_online_frame, null);		
		} catch (Exception er) {return convertView;}
		try {
			ImageView imageView = (ImageView) view.findViewById(R.id.imageviewe);

			// The square side is screenWidth / 3.1 truncated to int, so a width of 720 gives 232.
			imageView.getLayoutParams().width=(int) (ScreenDimens.screenWidth/3.1);
			imageView.getLayoutParams().height=(int) (ScreenDimens.screenWidth/3.1);
			
			ProgressBar spinner = (ProgressBar) view.findViewById(R.id.progressbar1);
			ImageLoader.getInstance().displayImage((String) AppListState.icons.get(position), imageView,host.displayOptions, 
					new ThumbnailLoadingListener(this, spinner), new ThumbnailProgressListener(this, spinner));  
				// The tag is the boxed position, which StoreClickListener reads back through
				// hashCode.
				view.setTag(position);
				view.setOnClickListener(new StoreClickListener(this));		
		} catch (Exception e){}
		// If a step after inflation throws, the partly set-up row is still returned.
		return view;
	}
}
