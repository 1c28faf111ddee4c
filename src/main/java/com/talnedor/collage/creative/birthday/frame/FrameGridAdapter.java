/*
 * Wraps a list of frame drawable ids in an ArrayAdapter and draws each as a picture; getView
 * reuses a recycled cell or inflates the layout, whose root must be an ImageView.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A frame grid's cells: one picture (an ImageView layout) per frame drawable id. Taps go through
 * the grid's item click listener.
 */
public class FrameGridAdapter extends ArrayAdapter<Integer> {
	final int itemLayout;

	public FrameGridAdapter(Context context, int itemLayout, ArrayList<Integer> frameIds) {
		super(context, itemLayout, frameIds);
		this.itemLayout = itemLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView cell = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(itemLayout, parent, false));
		// getItem gives an Integer, unboxed for setImageResource; a null entry would throw.
		cell.setImageResource(getItem(position));
		return cell;
	}
}
