/*
 * Draws a bitmap centred on its place. The clip is applied before the place transform, so the slot
 * outline stays fixed on screen while the photo moves, turns and scales inside it. Each load
 * resets the place and forgets the recorded effect. Later applyTransform calls record the latest
 * effect, which getEffect hands out so a replacement photo can be put where the old one was.
 * contains combines the turned-box test with a test against the slot polygon.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.DisplayMetrics;

/**
 * A bitmap on the canvas: a photo in a frame slot (clipped to the slot's polygon, drawn under the
 * frame) or, marked as a sticker, an emoji or a text picture drawn above it.
 */
public class StickerItem extends PlacedItem {
	/**
	 * Bitmap filtering smooths the picture when it is scaled or turned.
	 */
	private static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Bitmap bitmap;
	private boolean sticker;
	private boolean borderVisible;
	private boolean selected;
	private RectF rect;
	private String imagePath;
	private Path region;
	private StickerEffect effect;

	public StickerItem(Bitmap bitmap, Resources res) {
		this.bitmap = bitmap;
	}

	/** An emoji or text picture just added: in the middle of the display. */
	public void load(Resources res) {
		DisplayMetrics metrics = res.getDisplayMetrics();
		load(metrics.widthPixels / 2f, metrics.heightPixels / 2f, 1, null);
	}

	public void load(Resources res, RectF rect) {
		load(rect.centerX(), rect.centerY(), 1, null);
	}

	/**
	 * A photo in a slot: centred on the slot polygon (view coordinates) and scaled to cover it. The
	 * rect is not used for the place, since a replacement may pass another slot's.
	 */
	public void load(Resources res, RectF rect, Path clip) {
		RectF bounds = new RectF();
		clip.computeBounds(bounds, true);
		// The larger ratio makes the picture cover both sides of the slot. Example: a 200x100 slot
		// and a 100x100 bitmap give max(2, 1) = 2, so the photo is 200 px square, and the clip
		// hides the vertical overflow.
		float cover = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
		load(bounds.centerX(), bounds.centerY(), cover, clip);
	}

	private void load(float x, float y, float scale, Path clip) {
		placeAt(x, y, scale);
		region = clip;
		// A new place was set directly, so no earlier effect describes it.
		effect = null;
	}

	public void draw(Canvas canvas) {
		canvas.save();
		if (region != null) {
			// Clipped before transform, so the path stays in view coordinates.
			canvas.clipPath(region);
		}
		transform(canvas);
		canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, PAINT);
		canvas.restore();
	}

	/** Inside the turned and scaled picture and, for a photo, inside its slot. */
	public boolean contains(float x, float y) {
		if (!inside(x, y, bitmap.getWidth(), bitmap.getHeight())) {
			return false;
		}
		if (region == null) {
			return true;
		}
		RectF bounds = new RectF();
		region.computeBounds(bounds, true);
		Region clip = new Region();
		// The region is bounded by the path's bounds rounded outward, so no edge pixel of the
		// polygon is cut off; the point itself is truncated to whole pixels.
		clip.setPath(region, new Region((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
				(int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
		return clip.contains((int) x, (int) y);
	}

	/** Also records the effect, so that a replacement photo can take the same place. */
	@Override
	public boolean applyTransform(StickerEffect e) {
		effect = e;
		return super.applyTransform(e);
	}

	/** The last place set since the item was loaded, or null. */
	public StickerEffect getEffect() {
		return effect;
	}

	public void setEffect(StickerEffect e) {
		// Goes through applyTransform, so the effect is recorded as well.
		applyTransform(e);
	}

	/** The slot polygon the photo is clipped to, in view coordinates. */
	public Path getRegion() {
		return region;
	}

	public boolean isSticker() {
		return sticker;
	}

	public void setSticker(boolean sticker) {
		this.sticker = sticker;
	}

	public void setBorderVisible(boolean borderVisible) {
		this.borderVisible = borderVisible;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setRect(RectF rect) {
		this.rect = rect;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
