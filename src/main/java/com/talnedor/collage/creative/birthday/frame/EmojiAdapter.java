/*
 * Backs a grid with an int array; getView reuses or inflates an ImageView cell, draws the item
 * through show and binds a tap to select. Subclasses override just those two hooks to show and
 * report other kinds of ints, keeping count, recycling and click wiring here.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The emoji dialog's grid: one cell (an ImageView layout) per emoji drawable; a tap hands that
 * drawable id to the editor.
 */
public class EmojiAdapter extends BaseAdapter {
	final Context context;
	final int itemLayout;
	final FrameSelectionListener listener;
	/**
	 * Not final: setItems swaps it and subclasses fill it in their constructors.
	 */
	int[] items;

	public EmojiAdapter(Context context, int itemLayout, int[] items, FrameSelectionListener listener) {
		this.context = context;
		this.itemLayout = itemLayout;
		this.items = items;
		this.listener = listener;
	}

	/** Shows another category. */
	public void setItems(int[] items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item layout's root must be an ImageView, or this cast fails.
		ImageView cell = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(itemLayout, parent, false));
		// Copied into a final local so the listener keeps this position's value; each bind
		// replaces the listener of a recycled cell.
		final int item = items[position];
		show(cell, item);
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				select(item);
			}
		});
		return cell;
	}

	void show(ImageView cell, int item) {
		cell.setImageResource(item);
	}

	void select(int item) {
		listener.onEmojiSelected(item);
	}
}
