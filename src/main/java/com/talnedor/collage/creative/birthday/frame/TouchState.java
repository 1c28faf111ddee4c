/*
 * Copies the pointers of a MotionEvent into fixed arrays that are reused for every event. Anything
 * that must outlive the next event needs a copy made with set. getX and getY give the single point
 * the gesture code follows.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.MotionEvent;

/** The pointers of one touch event, in view coordinates. */
public class TouchState {
	private static final int MAX_POINTERS = 10;
	private float[] xs = new float[MAX_POINTERS];
	private float[] ys = new float[MAX_POINTERS];
	private float[] pressures = new float[MAX_POINTERS];
	private int pointerCount;
	private boolean down;

	/** Records the event's pointers; a finger is down until the last one lifts or the gesture ends. */
	public void load(MotionEvent event) {
		// At most ten pointers are kept; any further fingers are dropped.
		pointerCount = Math.min(event.getPointerCount(), MAX_POINTERS);
		for (int i = 0; i < pointerCount; i++) {
			xs[i] = event.getX(i);
			ys[i] = event.getY(i);
			pressures[i] = event.getPressure(i);
		}
		int action = event.getActionMasked();
		down = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
	}

	public boolean isDown() {
		return down;
	}

	public float[] getXs() {
		return xs;
	}

	public float[] getYs() {
		return ys;
	}

	public float[] getPressures() {
		return pressures;
	}

	public int getPointerCount() {
		return pointerCount;
	}

	/** The touch point: the first pointer, or the middle of the first two. */
	public float getX() {
		// Example: fingers at x 100 and 200 give 150. Before any event is loaded, it returns the
		// array's initial 0.
		return pointerCount >= 2 ? (xs[0] + xs[1]) / 2 : xs[0];
	}

	public float getY() {
		return pointerCount >= 2 ? (ys[0] + ys[1]) / 2 : ys[0];
	}

	public void set(TouchState other) {
		// Clones the arrays, so later loads into the source do not change the copy.
		xs = other.xs.clone();
		ys = other.ys.clone();
		pressures = other.pressures.clone();
		pointerCount = other.pointerCount;
		down = other.down;
	}
}
