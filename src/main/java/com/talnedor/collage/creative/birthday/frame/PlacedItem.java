/*
 * Keeps an item's centre, per-axis scale and angle and uses them both ways. transform maps the
 * item's own frame onto the canvas for drawing, and inside maps a touch point back into that
 * frame, so what is drawn and what is hit agree.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Canvas;

/**
 * Centre, scale and angle (radians) of an item on the canvas. StickerItem and TextSticker each
 * keep their own; neither is the other.
 */
abstract class PlacedItem {
	private float centerX, centerY, scaleX = 1, scaleY = 1, angle;

	/** Moves the item to the effect's centre, and to its scale and angle where the effect says so. */
	public boolean applyTransform(StickerEffect e) {
		centerX = e.getX();
		centerY = e.getY();
		// A uniform scale wins over the per-axis pair when both flags are set.
		if (e.isUpdateScale()) {
			scaleX = scaleY = e.getScale();
		} else if (e.isUpdateScaleXY()) {
			scaleX = e.getScaleX();
			scaleY = e.getScaleY();
		}
		if (e.isUpdateAngle()) {
			angle = e.getAngle();
		}
		return true;
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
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

	void placeAt(float x, float y, float scale) {
		centerX = x;
		centerY = y;
		scaleX = scaleY = scale;
		angle = 0;
	}

	/** Whether (x, y) lies in the item's width x height box, turned and scaled about its centre. */
	boolean inside(float x, float y, float width, float height) {
		double cos = Math.cos(angle), sin = Math.sin(angle);
		float dx = x - centerX, dy = y - centerY;
		// Turns the offset back by the angle and then undoes the scale. Example: angle 90°, scale
		// 2, a point 10 px right of the centre gives local (0, -5).
		double localX = (dx * cos + dy * sin) / scaleX;
		double localY = (dy * cos - dx * sin) / scaleY;
		return Math.abs(localX) <= width / 2 && Math.abs(localY) <= height / 2;
	}

	/** Sets the canvas so that the item's own centre is at (0, 0). */
	void transform(Canvas canvas) {
		canvas.translate(centerX, centerY);
		// Canvas.rotate takes degrees, while the angle is kept in radians.
		canvas.rotate((float) Math.toDegrees(angle));
		canvas.scale(scaleX, scaleY);
	}
}
