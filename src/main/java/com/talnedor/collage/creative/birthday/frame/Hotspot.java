/*
 * Holds one slot marker's icon and centre. draw paints the icon centred there and contains tests a
 * point against the icon's box, so the drawn area and the tappable area always match.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** The "+" marker of an empty frame slot, centred on the slot's centre in view coordinates. */
public class Hotspot {
	/** 1-based slot number. */
	public int index;
	public int total;
	/** The slot holds a photo: the marker is neither drawn nor tappable. */
	public boolean hidden;
	private final Bitmap icon;
	private final float x, y;

	public Hotspot(Bitmap icon, float x, float y) {
		this.icon = icon;
		this.x = x;
		this.y = y;
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
	}

	public boolean contains(float px, float py) {
		// Edges count as inside: a 40 px icon accepts points up to 20 px from the centre on each
		// axis.
		return Math.abs(px - x) <= icon.getWidth() / 2f && Math.abs(py - y) <= icon.getHeight() / 2f;
	}
}
