/*
 * Pairs a finished stroke's path with the paint it was drawn with, so the stroke can be drawn
 * again exactly as it was; only the path and the paint are read back.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Paint;
import android.graphics.Path;

/** One finished brush stroke with the paint it was drawn with. */
public class StrokePath {
	private final Path path;
	private final int width;
	private final int color;
	private final Paint paint;

	public StrokePath(Path path, int width, int color, Paint paint) {
		this.path = path;
		this.width = width;
		this.color = color;
		this.paint = paint;
	}

	public Path getPath() {
		return path;
	}

	public Paint getPaint() {
		return paint;
	}
}
