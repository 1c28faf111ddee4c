/*
 * Measures the text once in the constructor and then draws it centred on its place through
 * PlacedItem's transform. The measured width and height also form the box used for hit tests, so
 * the tappable area follows the text's size and font.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

/** A line of text on the canvas, in its own size, colour and (when given) font. */
public class TextSticker extends PlacedItem {
	private final String text;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float width;
	private final float height;
	private final float baseline;
	private boolean selected;
	private boolean borderVisible;

	public TextSticker(String text, String fontAssetPath, int textSizePx, int color, String colorHex,
			Resources res, Context ctx) {
		this.text = text;
		paint.setTextSize(textSizePx);
		paint.setColor(color);
		if (fontAssetPath != null) {
			paint.setTypeface(Typeface.createFromAsset(ctx.getAssets(), fontAssetPath));
		}
		Paint.FontMetrics metrics = paint.getFontMetrics();
		width = paint.measureText(text);
		height = metrics.descent - metrics.ascent;
		// Puts the baseline where the box from ascent to descent is centred on y = 0. Example:
		// ascent -30 and descent 10 give height 40 and baseline -20 + 30 = 10.
		baseline = -height / 2 - metrics.ascent;
	}

	public void load(Resources res, RectF rect) {
		placeAt(rect.centerX(), rect.centerY(), 1);
	}

	public void draw(Canvas canvas, Rect frameRect) {
		canvas.save();
		transform(canvas);
		canvas.drawText(text, -width / 2, baseline, paint);
		canvas.restore();
	}

	public boolean contains(float x, float y) {
		return inside(x, y, width, height);
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setBorderVisible(boolean borderVisible) {
		this.borderVisible = borderVisible;
	}
}
