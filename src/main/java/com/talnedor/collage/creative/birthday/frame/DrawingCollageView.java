package com.talnedor.collage.creative.birthday.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawingCollageView extends View implements EditableItemHost {
	private Bitmap imageBitmap;
	private int frameIndex;
	private Bitmap maskBitmap;
	private Point origin;
	private Rect clipRect;
	private Bitmap backgroundBitmap;
	private Bitmap topBitmap;
	private Context context;

	private StickerItem lastItem;

	/**
	 * Notifies the move listener about the given item.
	 * 
	 * @param object
	 *            - moved object
	 * @param touchTracker
	 *            - current touch state
	 */
	
	@Override
	public void onItemTouched(Object object, TouchState touchTracker) {
		// -1 is passed as the index for moves reported through this host.
		moveListener.onItemSelected(object, touchTracker, -1);
	}

	public int setImageBitmap(Bitmap maskedBitmap) {
		this.imageBitmap = maskedBitmap;
		invalidate();
		return 0;
	}

	/**
	 * Calculate point position onto the view.
	 * 
	 * @param pt
	 *            - unscaled point
	 * @param x -
	 *            horizontal factor
	 * @param y -
	 *            vertical factor
	 * @return mapped point
	 */
	public PointF mapPoint(Point pt, float x, float y) {
		// Requires imageBitmap to be non-null. x and y scale the offset of pt, taken relative to
		// twice the bounds offset, by the bitmap size. Example: pt.y 300, imageBounds.top 50,
		// height 400, y 600 gives 600 * (200 / 400) + 50 = 350.
		PointF result = new PointF();
		Bitmap bitmap = getImageBitmap();
		float ptX = pt.x;
		float ptY = pt.y;
		int yc = (int) ((bitmap.getHeight()) / 1);
		int xc = (int) ((bitmap.getWidth()) / 1);
		int dy = (int) (ptY - imageBounds.top * 2);
		float resultX = (int) (ptX - imageBounds.left * 2) * 1.0f / xc * 1.0f * x + imageBounds.left;
		float resultY = y * (dy * 1.0f / yc * 1.0f) + imageBounds.top;
		result.x = resultX;
		result.y = resultY;
		return result;
	}

	/**
	 * defines drawing mode; true if path should be drawn
	 */
	private boolean drawMode;

	/**
	 * get image for puzzle view
	 */
	public Bitmap getImageBitmap() {
		return imageBitmap;
	}

	/**
	 * list of items (stickers and texts)
	 */
	private ArrayList items = new ArrayList();

	private int count=0;

	/**
	 * selects item at specified point
	 * 
	 * @param touchTracker
	 *            - touched point
	 * @return object, located under the point(if any) or null
	 */
	@Override
	public Object hitTest(TouchState touchTracker) {
		float x = touchTracker.getX();
		float y = touchTracker.getY();

		Object item;
		int count = items.size();
		// Three passes give a fixed priority: text stickers first, then on-top stickers, then
		// stickers under the image. Each pass runs from the end of the list, so the most recently
		// added or raised item wins.
		for (int q = count - 1; q >= 0; q--) {
			item = items.get(q);
			if (item instanceof TextSticker) {
				if (((TextSticker) item).contains(x, y))
					return item;
			}
		}
		for (int q = count - 1; q >= 0; q--) {
			item = items.get(q);
			if (item instanceof StickerItem) {
				if (((StickerItem) item).isSticker()) {
					if (((StickerItem) item).contains(x, y))
						return item;
				}
			}
		}
		for (int q = count - 1; q >= 0; q--) {
			item = items.get(q);
			if (item instanceof StickerItem) {
				if (!((StickerItem) item).isSticker()) {
					if (((StickerItem) item).contains(x, y))
						return item;
				}
			}
		}

		return null;

	}

	public void setIndex(int pos) {
	}

	public DrawingCollageView(Context context) {
		// Both short constructors chain to the three-argument one, which creates the paint, path
		// and stroke lists.
		this(context, null);
		this.context = context;
	}

	public DrawingCollageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public DrawingCollageView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		frameHelper = new FrameData();
		strokePaint = new Paint();
		strokePaint.setStrokeWidth(DEFAULT_STROKE_WIDTH);
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setColor(DEFAULT_STROKE_COLOR);
		currentPath = new Path();
		strokes = new ArrayList<>();
		undoneStrokes = new ArrayList<>();
	}

	/**
	 * GestureHandler maps touches and motions to required logic.
	 */
	private GestureHandler gestureHandler = new GestureHandler(this);

	/**
	 * last touch state
	 */
	private TouchState touchTracker = new TouchState();
	private boolean showTouchPoints = true;

	/**
	 * draws touch traces
	 * 
	 * @param canvas
	 *            - where to draw
	 */
	private void drawTouchPoints(Canvas canvas) {
		if (touchTracker.isDown()) {
			touchPaint.setColor(Color.BLUE);
			touchPaint.setStrokeWidth(1);
			touchPaint.setStyle(Paint.Style.STROKE);
			touchPaint.setAntiAlias(true);
			float[] x = touchTracker.getXs();
			float[] y = touchTracker.getYs();
			float[] pressure = touchTracker.getPressures();
			// At most two pointers are traced. The radius is pressure * 40, so a pressure of 0.5
			// gives a 20 px circle.
			int count = Math.min(touchTracker.getPointerCount(), 2);
			for (int q = 0; q < count; q++)
				canvas.drawCircle(x[q], y[q],
						pressure[q] * 20 * 2,
						touchPaint);
			if (count == 2) {
				touchPaint.setStrokeWidth(2);
				canvas.drawLine(x[0], y[0], x[1], y[1], touchPaint);
			}
		}
	}

	/**
	 * flags used when filling item info
	 */
	private int fillFlags = 1;

	/**
	 * fills item info for the specific item
	 * 
	 * @param item
	 *            - object, we need item info for
	 * @param info
	 *            - item info to fill
	 */
	
	@Override
	public void fillItemState(Object item, StickerEffect info) {
		if (item instanceof TextSticker) {
			TextSticker ts = (TextSticker) item;
			// With fillFlags of 1, bit 2 is clear, so the third argument is true and the fifth
			// false, while bit 1 makes the eighth true. The single scale is the mean of both axes,
			// e.g. 1.2 and 0.8 give 1.0.
			info.set(ts.getCenterX(), ts.getCenterY(),
					(fillFlags & 2) == 0,
					(ts.getScaleX() + ts.getScaleY()) / 2,
					(fillFlags & 2) != 0,
					ts.getScaleX(), ts.getScaleY(),
					(fillFlags & 1) != 0,
					ts.getAngle());
		} else {
			if (item instanceof StickerItem) {
				lastItem = (StickerItem) item;

				info.set(lastItem.getCenterX(), lastItem.getCenterY(),
						(fillFlags & 2) == 0,
						(lastItem.getScaleX() + lastItem.getScaleY()) / 2,
						(fillFlags & 2) != 0,
						lastItem.getScaleX(), lastItem.getScaleY(),
						(fillFlags & 1) != 0,
						lastItem.getAngle());
			} else {
				lastItem = (StickerItem) item;
				info.set(lastItem.getCenterX(), lastItem.getCenterY(),
						(fillFlags & 2) == 0,
						(lastItem.getScaleX() + lastItem.getScaleY()) / 2,
						(fillFlags & 2) != 0,
						lastItem.getScaleX(), lastItem.getScaleY(),
						(fillFlags & 1) != 0,
						lastItem.getAngle());
			}
		}

	}

	/**
	 * Defines drawing mode: true if path should be drawn
	 */
	public void setDrawMode(boolean draw) {
		this.drawMode = draw;

	}

	/**
	 * transform item according the state
	 * 
	 * @param item
	 *            - item to transform
	 * @param info
	 *            - item info to apply
	 * @param touchTracker
	 *            - source
	 * @return true if transformation applied
	 */
	
	@Override
	public boolean updateItem(Object item, StickerEffect info,
			TouchState touchTracker) {
		this.touchTracker.set(touchTracker);

		boolean result = false;
		if (item instanceof StickerItem)
			result = ((StickerItem) item).applyTransform(info);
		else
			result = ((TextSticker) item).applyTransform(info);
		if (result) {
			invalidate();
		}
		return result;

	}

	/**
	 * create item info for given object
	 * 
	 * @param item
	 *            - object
	 * @return generated item info
	 */
	public StickerEffect createItemInfo(Object item) {
		StickerEffect info = new StickerEffect();
		if (item instanceof TextSticker) {
			TextSticker ts = (TextSticker) item;
			info.set(ts.getCenterX(), ts.getCenterY(),
					(fillFlags & 2) == 0,
					(ts.getScaleX() + ts.getScaleY()) / 2,
					(fillFlags & 2) != 0,
					ts.getScaleX(), ts.getScaleY(),
					(fillFlags & 1) != 0,
					ts.getAngle());
		} else {
			if (item instanceof StickerItem) {
				lastItem = (StickerItem) item;

				info.set(lastItem.getCenterX(), lastItem.getCenterY(),
						(fillFlags & 2) == 0,
						(lastItem.getScaleX() + lastItem.getScaleY()) / 2,
						(fillFlags & 2) != 0,
						lastItem.getScaleX(), lastItem.getScaleY(),
						(fillFlags & 1) != 0,
						lastItem.getAngle());
			} else {
				lastItem = (StickerItem) item;
				info.set(lastItem.getCenterX(), lastItem.getCenterY(),
						(fillFlags & 2) == 0,
						(lastItem.getScaleX() + lastItem.getScaleY()) / 2,
						(fillFlags & 2) != 0,
						lastItem.getScaleX(), lastItem.getScaleY(),
						(fillFlags & 1) != 0,
						lastItem.getAngle());
			}
		}
		return info;
	}

	/**
	 * add to the end of items list required object
	 * 
	 * @param item
	 *            - object to add
	 */
	public void addItem(Object item) {
		items.add(item);
	}

	/**
	 * @return list of items
	 */
	public ArrayList getItems() {
		return items;
	}

	/**
	 * Loads the last added item with the given bounds and path
	 * 
	 * @param context
	 *            - context to take resources from
	 * @param bounds
	 *            - bounds for the item; if null the item is loaded without them
	 * @param path
	 *            - path for sticker items; may be null
	 */
	public void applyLastItemBounds(Context context, RectF bounds, Path path) {
		Resources resources = context.getResources();
		// Acts only on the last added item, so the list must not be empty. Any item that is not a
		// StickerItem is treated as a TextSticker. With null bounds only a StickerItem is loaded.
		int count = items.size();
		if (bounds == null) {
			if (items.get(count - 1) instanceof StickerItem) {
				((StickerItem) items.get(count - 1)).load(resources);
			}
		} else if (path != null) {
			if (items.get(count - 1) instanceof StickerItem) {
				((StickerItem) items.get(count - 1)).load(resources, bounds, path);
			} else {
				((TextSticker) items.get(count - 1)).load(resources, bounds);
			}
		} else if (items.get(count - 1) instanceof StickerItem) {
			((StickerItem) items.get(count - 1)).load(resources, bounds);
		} else {
			((TextSticker) items.get(count - 1)).load(resources, bounds);
		}
	}

	/**
	 * Apply onFlag to the last added item
	 * 
	 * @param context
	 *            - context to take resources from
	 * @param onFlag
	 *            - true if the last sticker item should be loaded
	 */
	public void applyLastOnFlag(Context context, boolean onFlag, int[] stickerSize) {
		Resources resources = context.getResources();
		int count = items.size();
		if (onFlag) {
			// The list must not be empty when onFlag is true.
			if (items.get(count - 1) instanceof StickerItem) {
				((StickerItem) items.get(count - 1)).load(resources);
			}
		}
	}

	/**
	 * assigns image and rebuilds hotspots
	 * 
	 * @param bg
	 *            - image to show
	 * @param bubbleIndex
	 *            - index of frame
	 */
	public void loadFrame(Bitmap bg, int bubbleIndex) {
		// Rebuilds all hotspots now and replaces the current list, marking them loaded so onDraw
		// does not rebuild them.
		this.frameIndex = bubbleIndex;
		if (imageBitmap != null && !imageBitmap.isRecycled()) {
			// The previous image is recycled here, so callers must not keep using the bitmap they
			// set earlier.
			imageBitmap.recycle();
			imageBitmap = null;
			System.gc();
		}
		this.imageBitmap = bg;
		float[][] hp = frameHelper.getSlotCenters(frameIndex);
		List l = new ArrayList();
		for (int q = 0; q < hp.length; q++) {

			// mapPoint reads imageBitmap and imageBounds, so these hotspots are placed from the
			// new bitmap set above and the bounds of the last draw.
			PointF pt = mapPoint(origin, hp[q][0], hp[q][1]);

			Hotspot res = new Hotspot(maskBitmap, pt.x, pt.y);
			res.index = q + 1;
			res.total = hp.length;
			l.add(res);

		}
		hotspots.clear();
		hotspots.addAll(l);
		hotspotsLoaded = true;
		invalidate();

	}

	/**
	 * set frame image
	 * 
	 * @param mask
	 *            - bitmap used for hotspots
	 * @param origin
	 *            - original point we should use for filling hotspots
	 */
	public void setFrame(int frameIndex, Bitmap mask, Point origin) {
		this.frameIndex = frameIndex;
		this.maskBitmap = mask;
		this.origin = origin;
		// Only the list is cleared here, for onDraw to rebuild. The mask and origin are kept for
		// that build.
		hotspots.clear();
		hotspotsLoaded = false;
	}

	private ObjectIndexCallbackC moveListener;

	public void setFrameClickListener(IntPairCallbackC frameClickListener1) {
		this.frameClickListener = frameClickListener1;

	}

	private float lastX, lastY;

	private Paint touchPaint = new Paint();
	public RectF imageBounds = new RectF();
	public ArrayList hotspots = new ArrayList();
	private boolean hotspotsLoaded = false;
	public Paint strokePaint;
	public Path currentPath;
	public ArrayList strokes;
	private int strokeColor = DEFAULT_STROKE_COLOR;
	private int strokeWidth = DEFAULT_STROKE_WIDTH;
	private static final int DEFAULT_STROKE_COLOR = Color.RED;
	private static final int DEFAULT_STROKE_WIDTH = 10;
	public boolean locked = false;
	private FrameData frameHelper;
	private ArrayList undoneStrokes;

	public void hideHotspot(int frameIndex) {
		// The index is zero-based into the hotspot list, while Hotspot.index is one-based.
		Hotspot hotspot = (Hotspot) hotspots.get(frameIndex);
		hotspot.hidden = true;
	}

	public int getHotspotCount() {
		return hotspots.size();
	}

	public void setOverlayBitmap(Bitmap bg) {
		this.backgroundBitmap = bg;
		invalidate();
	}

	@Override
	public void bringToFront(Object item, TouchState touchTracker) {
		this.touchTracker.set(touchTracker);
		if (item != null) {
			// Moving the item to the end makes it draw last in its layer and be hit-tested first.
			// With a null item only the touch state is updated and the view redrawn.
			items.remove(item);
			items.add(item);
		}
		invalidate();

	}
	
	
	/**
	 * Undo and redo move strokes between the two stacks, so a redone stroke returns to the top of
	 * the drawing order.
	 */
	public void undo(){
        if(strokes.size() > 0){
            undoneStrokes.add((StrokePath) strokes.remove(strokes.size() - 1));
            invalidate();
        }

    }

    public void setCount(int ct){
        count=ct;
    }
	public void removeItem(Object item1) {
		items.remove(item1);
		invalidate();
		
	}
	
	public void redo(){
        if(undoneStrokes.size() > 0){
            strokes.add((StrokePath) undoneStrokes.remove(undoneStrokes.size() - 1));
            invalidate();
        }

    }
	
	public void setStrokeWidth(int w) {
        strokeWidth = w;
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }
	
	
	public void setStrokeColor(int c){
        strokeColor = c;
        strokePaint.setColor(strokeColor);
        invalidate();
    }
	
	/**
	 * remove sticker items that are not drawn on top
	 */
	public void removeUnlockedItems() {
		for (int q = 0; q < items.size(); q++) {
			if (items.get(q) instanceof StickerItem) {
				if (!((StickerItem) items.get(q)).isSticker()) {
					items.remove(q);
					// Steps back so the element shifted into slot q is checked too.
					q--;
				}
			}
		}
	}
	
	
	public int getCount(){
        return count;
    }

	private void finishStroke(MotionEvent event) {
		currentPath.lineTo(lastX, lastY);
		// The paint is copied so later width or color changes do not alter strokes already
		// committed.
		strokes.add(new StrokePath(currentPath, strokeWidth, strokeColor, new Paint(strokePaint)));
		// A fresh Path is assigned so the reset in startStroke does not act on the instance just
		// handed to StrokePath.
		currentPath = new Path();

	}

	private void continueStroke(MotionEvent event) {
		// Curves toward the midpoint of the last and new points, with the last point as control,
		// to smooth the line. Example: last (10,10), event (20,30) ends the segment at (15,20).
		currentPath.quadTo(lastX, lastY, (event.getX() + lastX) / 2,
				(event.getY() + lastY) / 2);
		lastX = event.getX();
		lastY = event.getY();

	}

	private void startStroke(MotionEvent event) {
		currentPath.reset();
		currentPath.moveTo(event.getX(), event.getY());
		lastX = event.getX();
		lastY = event.getY();

	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		if (imageBitmap == null && backgroundBitmap != null) {
		
			float ratio = backgroundBitmap.getWidth() * 1f / backgroundBitmap
					.getHeight() * 1f;
			float height = getWidth() * 1f / ratio;
			float width = getWidth();
			imageBounds.top = (getHeight() - height) / 2;
			imageBounds.bottom = (getHeight() - height) / 2;
			imageBounds.left = imageBounds.right = 0;

			if (height > getHeight() * 1f) {
				height = getHeight();
				width = getHeight() * 1f * ratio;
				imageBounds.left = (getWidth() - width) / 2;
				imageBounds.right = (getWidth() - width) / 2;
				imageBounds.top = 0;
				imageBounds.bottom = 0;
			}
			Rect clip2 = new Rect((int) imageBounds.left,
					(int) imageBounds.top,
					(int) (imageBounds.left + width), (int) (imageBounds.top + height));
		
			canvas.drawBitmap(backgroundBitmap, null, clip2, null);
		}

		// The fit below assumes backgroundBitmap is set before the first draw; its aspect ratio
		// sets the clip passed to text stickers. The image is fitted to the view width, or to the
		// height when that would overflow. Example: a 1000x500 bitmap (ratio 2) in a 600x800 view
		// is 300 high with top (800-300)/2 = 250.
		float ratio = backgroundBitmap.getWidth() * 1f / backgroundBitmap
				.getHeight() * 1f;
		float height = getWidth() * 1f / ratio;
		float width = getWidth();
		imageBounds.top = (getHeight() - height) / 2;
		imageBounds.bottom = (getHeight() - height) / 2;
		imageBounds.left = imageBounds.right = 0;

		if (height > getHeight() * 1f) {
			height = getHeight();
			width = getHeight() * 1f * ratio;
			imageBounds.left = (getWidth() - width) / 2;
			imageBounds.right = (getWidth() - width) / 2;
			imageBounds.top = 0;
			imageBounds.bottom = 0;
		}
		Rect clip = new Rect((int) imageBounds.left,
				(int) imageBounds.top,
				(int) (imageBounds.left + width), (int) (imageBounds.top + height));

		// items drawn below the image
		int count = items.size();
		// First layer: text stickers and stickers not marked on top, painted before the frame
		// image so the image covers them.
		for (int q = 0; q < count; q++) {
			if (items.get(q) instanceof TextSticker) {
				((TextSticker) items.get(q)).draw(canvas, clip);
			} else {
				if (items.get(q) instanceof StickerItem) {
					if (!((StickerItem) items.get(q)).isSticker()) {
						((StickerItem) items.get(q)).draw(canvas);
					}
				}
			}
		}
		if (imageBitmap != null) {
			float photoRatio = imageBitmap.getWidth() * 1f / imageBitmap.getHeight()
					* 1f;
			float photoHeight = getWidth() * 1f / photoRatio;
			float photoWidth = getWidth();
			imageBounds.top = (getHeight() - photoHeight) / 2;
			imageBounds.bottom = (getHeight() - photoHeight) / 2;
			imageBounds.left = imageBounds.right = 0;

			if (photoHeight > getHeight() * 1f) {
				photoHeight = getHeight();
				photoWidth = getHeight() * 1f * photoRatio;
				imageBounds.left = (getWidth() - photoWidth) / 2;
				imageBounds.right = (getWidth() - photoWidth) / 2;
				imageBounds.top = 0;
				imageBounds.bottom = 0;
			}
			clipRect = new Rect((int) imageBounds.left, (int) imageBounds.top,
					(int) (imageBounds.left + photoWidth),
					(int) (imageBounds.top + photoHeight));
			// The clip is never restored, so everything drawn after this point is cut to the image
			// rectangle: on-top items, strokes and touch traces.
			canvas.clipRect(clipRect);

			canvas.drawBitmap(imageBitmap, null, clipRect, null);
			if (backgroundBitmap != null)
				canvas.drawBitmap(backgroundBitmap, null, clipRect, null);
			if (topBitmap != null)
				canvas.drawBitmap(topBitmap, null, clipRect, null);

			if (!locked) {
				// Hotspots are built lazily once per frame. When getSlotCenters returns null the flag
				// stays false and the build is retried on the next draw.
				if (!hotspotsLoaded) {

					float[][] hp = frameHelper.getSlotCenters(frameIndex);
					boolean success = hp != null;
					if (hp != null) {
						for (int q = 0; q < hp.length; q++) {
							float hotspotX = hp[q][0];
							float hotspotY = hp[q][1];
							PointF pt = mapPoint(origin, hotspotX, hotspotY);

							Hotspot res = new Hotspot(maskBitmap, pt.x, pt.y);
							res.index = q + 1;
							res.total = hp.length;
							hotspots.add(res);
						}
					}
					if (success) {
						hotspotsLoaded = true;
					}
				}
			}
			if (!locked) {
				for (int q = 0; q < hotspots.size(); q++) {
					if (!((Hotspot) hotspots.get(q)).hidden)
						((Hotspot) hotspots.get(q)).draw(canvas);
				}
			}
		}

		// items drawn above the image
		for (int q = 0; q < count; q++) {
			if (items.get(q) instanceof TextSticker) {
				((TextSticker) items.get(q)).draw(canvas, clip);
			} else {
				if (items.get(q) instanceof StickerItem) {
					if (((StickerItem) items.get(q)).isSticker()) {
						((StickerItem) items.get(q)).draw(canvas);
					}
				}
			}

		}
		// Committed strokes, then the stroke in progress, are painted over every other layer.
		for (StrokePath stroke : (ArrayList<StrokePath>) strokes) {
            canvas.drawPath(stroke.getPath(), stroke.getPaint());
		}
		canvas.drawPath(currentPath, strokePaint);
		if (showTouchPoints)
			drawTouchPoints(canvas);

	}

	public void setMoveListener(ObjectIndexCallbackC moveListener1) {
		this.moveListener = moveListener1;
	}

	private IntPairCallbackC frameClickListener;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (drawMode) {
			// getAction is not masked, so pointer-down and pointer-up events of extra fingers
			// reach the default branch and are ignored. Every event is consumed while drawing.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startStroke(event);
				break;
			case MotionEvent.ACTION_MOVE:
				continueStroke(event);
				break;
			case MotionEvent.ACTION_UP:
				// Falling through into default has no effect.
				finishStroke(event);
			default:
				break;
			}

			invalidate();
			return true;
		} else {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// View coordinates are used, where the hotspots are drawn. Only the first visible
				// hotspot under the touch fires, and frameClickListener must be set by then.
				float gx = event.getX();
				float gy = event.getY();
				for (int q = 0; q < hotspots.size(); q++) {
					Hotspot res0 = (Hotspot) hotspots.get(q);
					if (res0 != null) {
						if (res0.contains(gx, gy)) {
							if (!res0.hidden) {
								frameClickListener.onHotspotTapped(
										frameIndex,
										res0.index);
								return true;
							}
						}
					}
				}
			}
			return gestureHandler.onTouchEvent(event);

		}
	}

}
