/*
 * Turns the canvas's raw touch events into moves of one item at a time. On the first finger the
 * host picks the item under it. Every later move is computed from an anchor, a snapshot of the
 * item's place and of the fingers taken when the gesture or its pointer set began. The new place
 * goes back to the host as a StickerEffect. One TouchState is refilled for every event and read by
 * all the helpers.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.MotionEvent;

/**
 * Moves the canvas items with the fingers: one finger drags, two drag, scale and rotate about
 * their middle. A touch that neither moves nor uses a second finger is a tap, reported to the host
 * with its own copy of the touch.
 */
public class GestureHandler {
	/**
	 * Pixels on either axis the touch point may travel before the release stops counting as a tap.
	 */
	private static final float TOUCH_SLOP = 10;
	private final EditableItemHost host;
	private final TouchState touch = new TouchState();
	private final StickerEffect start = new StickerEffect();
	private Object item;
	private boolean moved;
	private boolean reanchor;
	private float startX, startY, startDistance, startAngle;

	public GestureHandler(EditableItemHost host) {
		this.host = host;
	}

	public boolean onTouchEvent(MotionEvent event) {
		touch.load(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			moved = false;
			item = host.hitTest(touch);
			if (item != null) {
				anchor();
				host.bringToFront(item, touch);
			}
			// Reports whether an item was hit; every other action returns true.
			return item != null;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			// The pointers change: the next move starts from where the item is then.
			moved = true;
			reanchor = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (item == null) {
				break;
			}
			// The first move after a pointer change only re-anchors. Without it, the touch point's
			// jump from one finger to the middle of two (or back) would move the item.
			if (reanchor) {
				anchor();
				break;
			}
			move();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (item != null && !moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
				TouchState tap = new TouchState();
				tap.set(touch);
				host.onItemTouched(item, tap);
			}
			host.bringToFront(null, touch);
			item = null;
			break;
		}
		return true;
	}

	/** The item's place and the fingers' middle, spread and angle that later moves start from. */
	private void anchor() {
		host.fillItemState(item, start);
		startX = touch.getX();
		startY = touch.getY();
		startDistance = distance();
		startAngle = angle();
		reanchor = false;
	}

	private void move() {
		float dx = touch.getX() - startX, dy = touch.getY() - startY;
		// Example: a drag of 6 px right and 12 px down passes the 10 px slop on y, so the release
		// is no longer a tap.
		if (Math.abs(dx) > TOUCH_SLOP || Math.abs(dy) > TOUCH_SLOP) {
			moved = true;
		}
		float scale = start.getScale(), scaleX = start.getScaleX(), scaleY = start.getScaleY();
		float angle = start.getAngle();
		// startDistance is 0 when the anchor was taken with one finger, which skips the pinch
		// instead of dividing by zero. Example: fingers 40 px apart at the anchor and 80 px now
		// give factor 2, which doubles all three scales.
		if (touch.getPointerCount() >= 2 && startDistance > 0) {
			float factor = distance() / startDistance;
			scale *= factor;
			scaleX *= factor;
			scaleY *= factor;
			angle += angle() - startAngle;
		}
		StickerEffect effect = new StickerEffect();
		effect.set(start.getX() + dx, start.getY() + dy, start.isUpdateScale(), scale,
				start.isUpdateScaleXY(), scaleX, scaleY, start.isUpdateAngle(), angle);
		// A false from the host means the place was not taken; re-anchoring makes the next move
		// start from where the item really is.
		if (!host.updateItem(item, effect, touch)) {
			anchor();
		}
	}

	private float distance() {
		if (touch.getPointerCount() < 2) {
			return 0;
		}
		// Only the first two pointers count, whatever the number of fingers down.
		return (float) Math.hypot(touch.getXs()[1] - touch.getXs()[0], touch.getYs()[1] - touch.getYs()[0]);
	}

	private float angle() {
		if (touch.getPointerCount() < 2) {
			return 0;
		}
		return (float) Math.atan2(touch.getYs()[1] - touch.getYs()[0], touch.getXs()[1] - touch.getXs()[0]);
	}
}
