/*
 * Reuses EmojiAdapter's grid for colours: palette strings become ints once, each cell is painted
 * with its colour, and a tap reports a text colour.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

/**
 * The text dialog's colour grid: one swatch per palette colour ("#rrggbb"); a tap hands the colour
 * to the editor as the text colour.
 */
public class ColorAdapter extends EmojiAdapter {
	public ColorAdapter(Context context, int itemLayout, String[] palette, FrameSelectionListener listener) {
		// The superclass gets an empty array of the right length, which the loop fills through the
		// shared items field; parseColor throws on an unreadable string.
		super(context, itemLayout, new int[palette.length], listener);
		for (int i = 0; i < palette.length; i++) {
			items[i] = Color.parseColor(palette[i]);
		}
	}

	@Override
	void show(ImageView cell, int color) {
		// Clears a picture left in a recycled cell so the background colour shows.
		cell.setImageDrawable(null);
		cell.setBackgroundColor(color);
	}

	@Override
	void select(int color) {
		listener.onTextColorSelected(color);
	}
}
