/*
 * Feeds a grid of images whose paths come from the host GalleryActivity, loading each one into a
 * row through the host's image loader and display options. The count and the shown paths are read
 * from host.imagePaths on every call. getItem returns null and each item id equals its position.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Adapter for the grid of sticker images.
 */
public class StickerPickerAdapter extends BaseAdapter {
	LayoutInflater inflater;
	Context context;
	SparseBooleanArray checkedItems;

	ArrayList paths;
	
	final GalleryActivity host;
	

	public StickerPickerAdapter(final GalleryActivity host, final Context context, final ArrayList paths) {
		
		this.host = host;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		checkedItems = new SparseBooleanArray();
		this.paths = paths;
		

	}

	/**
	 * As a field initializer this listener is built before the constructor body runs, and it holds
	 * a reference to this adapter.
	 */
	CompoundButton.OnCheckedChangeListener checkListener = new TagCheckListener(
			this);

	@Override
	public int getCount() {
		return host.imagePaths.size();
	}

	@Override
	public Object getItem(final int position) {
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent) {

		// Recycled rows are reused as they are, and only a null view is inflated from
		// row_creation.
		if (view == null) {
			view = inflater.inflate(R.layout.row_creation, null);
		}

		host.imageLoader.displayImage("file://"
				+ host.imagePaths.get(position),
				(ImageView) view.findViewById(R.id.imageViewStickerItem),
				host.displayOptions, new ImageLoadListener(this));

		return view;

	}
}
