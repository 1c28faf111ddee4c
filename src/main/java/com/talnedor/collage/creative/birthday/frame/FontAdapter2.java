/*
 * Same palette grid as ColorAdapter, so parsing and painting are inherited; only select changes,
 * sending a tapped colour to the background callback instead of the text-colour one.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;

/**
 * The text dialog's background grid: the same palette swatches, a tap hands the colour to the
 * editor as the text background.
 */
public class FontAdapter2 extends ColorAdapter {
	public FontAdapter2(Context context, int itemLayout, String[] palette, FrameSelectionListener listener) {
		super(context, itemLayout, palette, listener);
	}

	@Override
	void select(int color) {
		listener.onBackgroundColorSelected(color);
	}
}
