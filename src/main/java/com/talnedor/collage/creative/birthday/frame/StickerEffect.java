/*
 * Carries a place from the gesture code to the items. GestureHandler fills one with set, and
 * PlacedItem.applyTransform takes the centre always and the scale and angle only where their flags
 * are on.
 */
package com.talnedor.collage.creative.birthday.frame;

/**
 * A snapshot of an item's place: centre, scale (one uniform value or one per axis) and angle in
 * radians, each with a flag saying whether it is to be applied.
 */
public class StickerEffect {
	private float x, y, scale, scaleX, scaleY, angle;
	private boolean updateScale, updateScaleXY, updateAngle;

	/**
	 * Sets every field at once; with no single setters, each update fills the whole snapshot.
	 */
	public void set(float x, float y, boolean updateScale, float scale, boolean updateScaleXY,
			float scaleX, float scaleY, boolean updateAngle, float angle) {
		this.x = x;
		this.y = y;
		this.updateScale = updateScale;
		this.scale = scale;
		this.updateScaleXY = updateScaleXY;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.updateAngle = updateAngle;
		this.angle = angle;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getScale() {
		return scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getAngle() {
		return angle;
	}

	public boolean isUpdateScale() {
		return updateScale;
	}

	public boolean isUpdateScaleXY() {
		return updateScaleXY;
	}

	public boolean isUpdateAngle() {
		return updateAngle;
	}
}
