/*
 * Lists font asset paths in an ArrayAdapter: the superclass builds or recycles each TextView, then
 * getView replaces its text with a fixed sample, sets the typeface from that asset and binds a tap
 * that reports the path.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The text dialog's font list: one sample (a TextView layout) per font asset path, written in that
 * font; a tap hands the path to the editor.
 */
public class FontAdapter extends ArrayAdapter<String> {
	final FrameSelectionListener listener;

	public FontAdapter(Context context, int itemLayout, String[] fontPaths, FrameSelectionListener listener) {
		super(context, itemLayout, fontPaths);
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter's default view needs the layout root to be a TextView.
		TextView cell = (TextView) super.getView(position, convertView, parent);
		final String path = getItem(position);
		cell.setText(R.string.font_sample);
		// A new Typeface is made from the asset on every bind; a path with no such asset makes it
		// throw.
		cell.setTypeface(Typeface.createFromAsset(getContext().getAssets(), path));
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onFontSelected(path);
			}
		});
		return cell;
	}
}
