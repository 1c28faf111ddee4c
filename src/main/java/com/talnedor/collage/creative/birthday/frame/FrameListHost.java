/*
 * Adapter over the static SharedData.frameThumbs list of thumbnail URLs, bound to
 * FrameGridActivity. Each cell loads its picture through the shared ImageLoader with the
 * activity's options and listeners tied to its own progress bar, and carries its position as a tag
 * for the click listener.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The online frames' grid: one thumbnail of SharedData.frameThumbs a cell, with its loading bar; a
 * tap goes to FrameItemClickListener, which reads the position from the cell's tag.
 */
class FrameListHost extends BaseAdapter {
	final FrameGridActivity activity;

	FrameListHost(FrameGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return SharedData.frameThumbs.size();
	}

	@Override
	public Object getItem(int position) {
		return SharedData.frameThumbs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never used, so every bind inflates a new row and makes a fresh
		// displayImage call.
		View view = activity.getLayoutInflater().inflate(R.layout.row_online_frame, parent, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageviewe);
		ProgressBar bar = (ProgressBar) view.findViewById(R.id.progressbar1);
		// Entries are cast to String; an entry of any other type throws.
		ImageLoader.getInstance().displayImage((String) SharedData.frameThumbs.get(position), imageView,
				activity.displayOptions, new FrameLoadingListener(this, bar), new FrameProgressListener(this, bar));
		view.setTag(position);
		view.setOnClickListener(new FrameItemClickListener(this));
		return view;
	}
}
