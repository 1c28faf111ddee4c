/*
 * A custom Android view that builds a framed photo collage. It letterboxes a frame or photo bitmap
 * into the view, draws sticker and text items in layers around the photo, overlays tappable
 * hotspots taken from a frame layout, and records freehand strokes with undo and redo. Touch input
 * takes one of two paths. In draw mode each event extends the current path. Otherwise a down event
 * is checked against the hotspots first, and everything else goes to a gesture handler that calls
 * back into the host methods (hitTest, fillItemState, updateItem, bringToFront) to move items.
 * onDraw recomputes the shared bounds on every pass, and mapToImage and hotspot building read
 * them, so hotspot positions depend on the last drawn layout.
 */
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

public class DrawingFrameView extends View implements EditableItemHost {
	/**
	 * Supplies the slot centers for each frame as [x, y] pairs, read by loadFrame and by the lazy
	 * hotspot build in onDraw.
	 */
	private FrameData framePoints;
	private boolean drawEnabled;
	/**
	 * Receives the frame index and a 1-based hotspot index when an unhidden hotspot is tapped, so
	 * it must be set before any hotspot can be hit.
	 */
	private IntPairCallbackD hotspotListener;
	private Bitmap sourceBitmap;
	private Context context;
	private Bitmap photoBitmap;
	private Bitmap frameBitmap;
	/**
	 * Selects which layout framePoints returns and is reported to the hotspot listener.
	 */
	private int frameIndex;
	/**
	 * The point passed to mapToImage for every hotspot; setFrame supplies it and it must exist
	 * before hotspots are built.
	 */
	private Point origin;
	private Bitmap maskBitmap;
	private Rect clipBounds;
	/**
	 * Draw and hit-test order: later entries draw above earlier ones within their layer, and
	 * hitTest scans from the end so the topmost item wins.
	 */
	private ArrayList items = new ArrayList();
	private ObjectIndexCallbackD itemCallback;
	/**
	 * The last StickerItem passed to fillItemState or buildItemTransform.
	 */
	private StickerItem selectedItem;
	/**
	 * The previous touch point, used as the curve control point when smoothing strokes.
	 */
	private float lastX;
	private float lastY;
	/**
	 * Only stored by setStrokeCount and returned by getCount; drawing does not read it.
	 */
	private int strokeCount = 0;
	private GestureHandler touchHandler = new GestureHandler(this);
	/**
	 * A copy of the latest gesture state, refreshed by updateItem and bringToFront and read by
	 * drawGuides.
	 */
	private TouchState touchState = new TouchState();
	private boolean showGuides = true;
	/**
	 * Bit flags read by fillItemState and buildItemTransform: bit 2 picks which of two effect
	 * flags is set, and bit 1 sets the last flag.
	 */
	private int transformFlags = 1;
	private Paint guidePaint = new Paint();
   /**
    * Letterbox margins of the last drawn bitmap. Left and right both hold the horizontal margin,
    * and top and bottom both hold the vertical margin; they are not edge coordinates.
    */
   public RectF bounds= new RectF();
	public Paint strokePaint;
	/**
	 * The stroke in progress, drawn live with strokePaint and replaced by a fresh Path once it is
	 * stored.
	 */
	public Path currentPath;
	private  int strokeColor;
	private int strokeWidth;
	/**
	 * A stack filled by undo and emptied by redo; finishing a new stroke does not clear it.
	 */
	private ArrayList undoneStrokes;
	public ArrayList strokes;
    /**
     * Cleared by setFrame, replaced by loadFrame, or filled lazily in onDraw when hotspotsLoaded
     * is false.
     */
    public ArrayList hotspots = new ArrayList();
    private boolean hotspotsLoaded=false;
	
          /**
           * When true, onDraw neither builds nor draws hotspots; onTouchEvent does not read this
           * flag.
           */
          public boolean locked=false;
	public DrawingFrameView(Context context) {
		this(context, null);
		this.context=context;
	}

	public DrawingFrameView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	/**
	 * Sets the default pen of red at width 10 with round joins and caps, and creates empty stroke
	 * and undo lists.
	 */
	public DrawingFrameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.framePoints = new FrameData();
		strokeColor=Color.RED;
	    strokeWidth=10;
		this.strokePaint = new Paint();
		this.strokePaint.setStrokeWidth(this.strokeWidth);
		this.strokePaint.setAntiAlias(true);
		this.strokePaint.setDither(true);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
		this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
		this.strokePaint.setColor(strokeColor);
		this.currentPath = new Path();
		this.strokes = new ArrayList();
		this.undoneStrokes = new ArrayList();
	}

	/**
	 * Draws nothing unless a pointer is down. Each of at most two pointers gets a circle of radius
	 * pressure × 40, so a pressure of 0.5 gives a radius of 20, and a line joins the two pointers
	 * when both are present.
	 */
	private void drawGuides(Canvas canvas) {
		if (this.touchState.isDown()) {
			this.guidePaint.setColor(Color.BLUE);
			this.guidePaint.setStrokeWidth(1.0F);
			this.guidePaint.setStyle(Paint.Style.STROKE);
			this.guidePaint.setAntiAlias(true);
			float[] xs = this.touchState.getXs();
			float[] ys = this.touchState.getYs();
			float[] radii = this.touchState.getPressures();
			int count = Math.min(this.touchState.getPointerCount(), 2);

			for (int i = 0; i < count; ++i) {
				canvas.drawCircle(xs[i], ys[i], radii[i] * 20.0F * 2.0F, this.guidePaint);
			}

			if (count == 2) {
				this.guidePaint.setStrokeWidth(2.0F);
				canvas.drawLine(xs[0], ys[0], xs[1], ys[1], this.guidePaint);
			}

		}
	}
	/**
	 * Closes the path at the last point, then stores it with a copy of the current Paint, so later
	 * color or width changes do not restyle finished strokes.
	 */
	private void finishStroke(MotionEvent event) {
		this.currentPath.lineTo(this.lastX, this.lastY);
		this.strokes.add(new StrokePath(this.currentPath,this.strokeWidth, this.strokeColor, new Paint(
				this.strokePaint)));
		// A new Path object is needed here, because startStroke resets currentPath and would
		// otherwise clear the stored stroke.
		this.currentPath = new Path();
	}
	private void continueStroke(final MotionEvent event) {
		// The control point is the previous touch and the end is the midpoint to the new touch;
		// for example, lastX 10 and x 20 end the segment at 15, which smooths corners.
		this.currentPath.quadTo(lastX, lastY,	(event.getX() + lastX) / 2.0F, (event.getY() + lastY) / 2.0F);
		this.lastX = event.getX();
		this.lastY = event.getY();
	}
	private void startStroke(final MotionEvent event) {
		// Reset clears any partial path left from an interrupted gesture before the new stroke
		// starts at the down point.
		this.currentPath.reset();
		this.currentPath.moveTo(event.getX(), event.getY());
		this.lastX = event.getX();
		this.lastY = event.getY();
	}
	/**
	 * Always returns 0; the new photo shows on the next draw.
	 */
	public int setPhotoBitmap(Bitmap photo) {
		this.photoBitmap = photo;
		this.invalidate();
		return 0;
	}
	public Bitmap getPhotoBitmap() {
		return this.photoBitmap;
	}
	// Scales a point by the photo's size and the given factors, then offsets it by the current bounds.
	public PointF mapToImage(Point point, float xPercent, float yPercent) {
		PointF coord = new PointF();
		Bitmap bitmap1 = getPhotoBitmap();
		float x1 = point.x;
		float y1 = point.y;
		// The photo must already be set, because its width and height divide the point.
		int photoHeight = bitmap1.getHeight();
		int photoWidth = bitmap1.getWidth();
		// Twice the margin is subtracted and truncated to int, then the result is scaled and the
		// margin added back. For x 300, left margin 50, photo width 1000 and factor 800: 300 − 100
		// = 200, 200 / 1000 × 800 = 160, and 160 + 50 = 210.
		y1 = (int) (y1-bounds.top*2);
		x1 = (int) (x1-bounds.left*2);
		x1 = x1 / photoWidth * 1.0F * xPercent+bounds.left;
		y1 = y1 / photoHeight * 1.0F * yPercent+bounds.top;
		coord.x = x1;
		coord.y = y1;
		return coord;
	}
	@Override
	public Object hitTest(TouchState touchState) {
		float x = touchState.getX();
		float y = touchState.getY();
		int end = this.items.size();

		Object item;
		int i;
		for (i = end - 1; i >= 0; --i) {
			item = this.items.get(i);
			if (item instanceof TextSticker && ((TextSticker) item).contains(x, y)) {
				return item;
			}
		}

		for (i = end - 1; i >= 0; --i) {
			item = this.items.get(i);
			if (item instanceof StickerItem && ((StickerItem) item).isSticker()
					&& ((StickerItem) item).contains(x, y)) {
				return item;
			}
		}

		for (i = end - 1; i >= 0; --i) {
			item = this.items.get(i);
			if (item instanceof StickerItem && !((StickerItem) item).isSticker() && ((StickerItem)item).
					contains(x, y)) {
				return item;
			}
		}

		return null;
	}

	public void setIndex(int index) {}

	/**
	 * Clears the hotspots and the loaded flag so the next draw or loadFrame rebuilds them against
	 * this frame; it does not invalidate.
	 */
	public void setFrame(int frameIndex, Bitmap bitmap, Point point) {
		this.frameIndex = frameIndex;
		this.sourceBitmap = bitmap;
		this.origin = point;
		hotspots.clear();
		hotspotsLoaded = false;
	}

	/**
	 * Acts only on the last item, so items must not be empty. With a null rect only a StickerItem
	 * is loaded, with no area. With a rect and a path, a StickerItem gets both and a text item
	 * gets the rect. With a rect alone, either kind gets the rect.
	 */
	public void applyToItem(Context context, RectF rect, Path path) {
		Resources resources = context.getResources();
		int index = this.items.size();
		if (rect == null) {
			if (this.items.get(index - 1) instanceof StickerItem) {
				((StickerItem) this.items.get(index - 1)).load(resources);
			}
		} else if (path != null) {
			if (this.items.get(index - 1) instanceof StickerItem) {
				((StickerItem) this.items.get(index - 1)).load(resources, rect, path);
			} else {
				((TextSticker) this.items.get(index - 1)).load(resources, rect);
			}
		} else if (this.items.get(index - 1) instanceof StickerItem) {
			((StickerItem) this.items.get(index - 1)).load(resources, rect);
		} else {
			((TextSticker) this.items.get(index - 1)).load(resources, rect);
		}
	}

	/**
	 * Loads the last item only when apply is true and it is a StickerItem; items must not be
	 * empty.
	 */
	public void applyToLast(Context context, boolean apply, int[] stickerSize) {
		Resources resources = context.getResources();
		int index = this.items.size();
		if (apply && this.items.get(index - 1) instanceof StickerItem) {
			((StickerItem) this.items.get(index - 1)).load(resources);
		}

	}

	/**
	 * The photo is replaced first, so the hotspots use the new photo's size and the last drawn
	 * bounds. setFrame's origin must already exist. The old photo is recycled, so no other holder
	 * may keep drawing it.
	 */
	public void loadFrame( Bitmap photoBitmap, int frameIndex) {
		this.frameIndex=frameIndex;
		if (this.photoBitmap != null && !this.photoBitmap.isRecycled()) {
			this.photoBitmap.recycle();
			this.photoBitmap = null;
			System.gc();
		}

		this.photoBitmap = photoBitmap;
		// getSlotCenters must return non-null here; onDraw's lazy build checks for null.
		float[][] layout = this.framePoints.getSlotCenters(this.frameIndex);
		List hotspots = new ArrayList();
		for (int i = 0; i < layout.length; ++i) {
			float xPercent = layout[i][0];
			float yPercent = layout[i][1];
			PointF coord = this.mapToImage(this.origin, xPercent, yPercent);
			Hotspot hotspot = new Hotspot(this.sourceBitmap, coord.x, coord.y);
			// Hotspot indices are 1-based, and total records the slot count, so the third of five
			// slots gets index 3 and total 5.
			hotspot.index = i + 1;
			hotspot.total = layout.length;
			hotspots.add(hotspot);
		}

		// The existing list object is refilled rather than replaced, so any holder of the hotspots
		// reference sees the new set.
		this.hotspots.clear();
		this.hotspots.addAll(hotspots);
		hotspotsLoaded = true;

		this.invalidate();
	}

	public void setHotspotListener(IntPairCallbackD listener) {
		this.hotspotListener = listener;
	}
	public void setItemCallback(ObjectIndexCallbackD callback) {
		this.itemCallback = callback;
	}
	public void addItem(Object item) {
		items.add(item);
	}

	@Override
	public void onItemTouched(Object item, TouchState touchState) {
		this.itemCallback.onItemSelected(item, touchState, -1);
	}

	@Override
	public void fillItemState(Object item, StickerEffect effect) {
		float size;
		if (item instanceof TextSticker) {
			TextSticker textSticker = (TextSticker) item;
			// The size is the mean of the two axis scales; for example, 0.5 and 1.5 give
			// 1. The same bit of transformFlags is passed once cleared and once set. With the
			// default value 1, bit 2 is clear and bit 1 is set.
			size = (textSticker.getScaleX() + textSticker.getScaleY()) / 2.0F;
			effect.set(textSticker.getCenterX(), textSticker.getCenterY(),
					(this.transformFlags & 2) == 0, size, (this.transformFlags
							& 2) != 0, textSticker.getScaleX(),
					textSticker.getScaleY(), (this.transformFlags & 1) != 0,
					textSticker.getAngle());
		} else if (item instanceof StickerItem) {
			// Stickers are also recorded as selectedItem; text items are not.
			selectedItem = (StickerItem) item;
			size = (selectedItem.getScaleX() + selectedItem.getScaleY()) / 2.0F;
			effect.set(selectedItem.getCenterX(), selectedItem.getCenterY(),
					(this.transformFlags & 2) == 0, size, (this.transformFlags
							& 2) != 0, selectedItem.getScaleX(),
					selectedItem.getScaleY(), (this.transformFlags & 1) != 0, selectedItem
							.getAngle());
		} else {
			selectedItem = (StickerItem) item;
			size = (selectedItem .getScaleX() + this.selectedItem.getScaleY()) / 2.0F;
			effect.set(selectedItem.getCenterX(), selectedItem.getCenterY(),
					(this.transformFlags & 2) == 0, size, (this.transformFlags
							& 2) != 0, selectedItem.getScaleX(),
					selectedItem.getScaleY(), (this.transformFlags & 1) != 0, selectedItem
							.getAngle());
		}

	}

	public void setDrawEnabled(boolean enabled) {
		this.drawEnabled = enabled;
	}

	@Override
	public boolean updateItem(Object item, StickerEffect effect,TouchState touchState) {
		// Keeps a copy of the touch state for drawGuides. Any item that is not a StickerItem is
		// treated as a TextSticker, and the view redraws only when the transform changed
		// something.
		this.touchState.set(touchState);

		boolean isChanged;
		if (item instanceof StickerItem) {
			isChanged = ((StickerItem) item).applyTransform(effect);
		} else {
			isChanged = ((TextSticker) item).applyTransform(effect);
		}

		if (isChanged) {
			this.invalidate();
		}

		return isChanged;
	}

	/**
	 * This builds the same configuration as fillItemState but into a new effect, and it also
	 * records a sticker as selectedItem.
	 */
	public StickerEffect buildItemTransform(Object item) {
		StickerEffect t = new StickerEffect();
		float size;
		if (item instanceof TextSticker) {
			TextSticker textSticker = (TextSticker) item;
			size = (textSticker.getScaleX() + textSticker.getScaleY()) / 2.0F;
			t.set(textSticker.getCenterX(), textSticker.getCenterY(),
					(this.transformFlags & 2) == 0, size, (this.transformFlags
							& 2) != 0, textSticker.getScaleX(),
					textSticker.getScaleY(), (this.transformFlags & 1) != 0,
					textSticker.getAngle());
		} else if (item instanceof StickerItem) {
			selectedItem = (StickerItem) item;
			size = (selectedItem.getScaleX() + selectedItem.getScaleY()) / 2.0F;
			t.set(selectedItem.getCenterX(), selectedItem.getCenterY(),
					(this.transformFlags & 2) == 0, size, (this.transformFlags
							& 2) != 0, selectedItem .getScaleX(),
					selectedItem .getScaleY(), (this.transformFlags & 1) != 0,
					selectedItem.getAngle());
		} else {
			selectedItem = (StickerItem) item;
			size = (selectedItem .getScaleX() + selectedItem .getScaleY()) / 2.0F;
			t.set(selectedItem .getCenterX(), selectedItem .getCenterY(),
					(this.transformFlags & 2) == 0, size, (this.transformFlags
							& 2) != 0, selectedItem .getScaleX(),
					selectedItem .getScaleY(), (this.transformFlags & 1) != 0,
					selectedItem .getAngle());
		}

		return t;
	}

	public ArrayList getItems() {
		return this.items;
	}

	/**
	 * Takes the 0-based list position, while the listener reports 1-based indices. A hidden
	 * hotspot is neither drawn nor tapped.
	 */
	public void markHotspotUsed(int hotspotIndex) {
		((Hotspot) this.hotspots.get(hotspotIndex)).hidden = true;
	}

	public void setFrameBitmap(Bitmap bitmap) {
		this.frameBitmap = bitmap;
		this.invalidate();
	}
	@Override
	public void bringToFront(Object item, TouchState touchState) {
		this.touchState.set(touchState);
		if (item != null) {
			this.items.remove(item);
			this.items.add(item);
		}

		this.invalidate();
	}

	/**
	 * Moves the newest stroke onto the undone stack; it does nothing when there are no strokes.
	 */
	public void undo() {
		if (this.strokes.size() > 0) {
			StrokePath stroke = (StrokePath) this.strokes
					.remove(this.strokes.size() - 1);
			this.undoneStrokes.add(stroke);
			this.invalidate();
		}

	}

	public void setStrokeCount(int count) {
		this.strokeCount = count;
	}

	public void removeItem(Object item) {
		this.items.remove(item);
		this.invalidate();
	}

	/**
	 * Restores the most recently undone stroke to the end of the drawn strokes.
	 */
	public void redo() {
		if (this.undoneStrokes.size() > 0) {
			StrokePath stroke = (StrokePath) this.undoneStrokes
					.remove(this.undoneStrokes.size() - 1);
			this.strokes.add(stroke);
			this.invalidate();
		}

	}

	/**
	 * Affects the stroke in progress and later strokes; finished strokes keep their own Paint
	 * copy.
	 */
	public void setStrokeWidth(int width) {
		this.strokeWidth=width;
		this.strokePaint.setStrokeWidth(width);
		this.invalidate();
	}

	public int getHotspotCount() {
		return this.hotspots.size();
	}

	public void setStrokeColor(int color) {
		this.strokeColor=color;
		this.strokePaint.setColor(this.strokeColor);
		this.invalidate();
	}

	/**
	 * Removes every StickerItem whose isSticker is false. Decrementing i after a removal re-checks
	 * the element that shifted into that slot; without it, two adjacent matches would leave the
	 * second one behind.
	 */
	public void removeTemporaryItems() {
		for (int i = 0; i < this.items.size(); ++i) {
			if (this.items.get(i) instanceof StickerItem
					&& !((StickerItem) this.items.get(i)).isSticker()) {
				this.items.remove(i);
				--i;
			}
		}

	}
	public int getCount() {
		return this.strokeCount;
	}

	@Override
	@SuppressLint("DrawAllocation") 
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Bitmap bitmap;
		// With no photo, the frame alone is letterboxed and drawn as the background.
		if (this.photoBitmap == null) {
			if (this.frameBitmap != null) {
				bitmap = this.frameBitmap;
				// Fits the bitmap to the view width, then to the height if it would overflow. A
				// 1000×500 frame (ratio 2) in an 800×1000 view gives height 400 and top margin
				// 300; in an 800×300 view, height 400 exceeds 300, so it becomes 300 wide 600 with
				// left margin 100.
				float ratio =(this.frameBitmap.getWidth() * 1.0F
						/ this.frameBitmap.getHeight() * 1.0F);
				float dragHeight =(this.getWidth() * 1.0F / ratio);
				float dragWidth=this.getWidth();
							bounds.top = (this.getHeight() - dragHeight) / 2.0F;
				bounds.bottom = (this.getHeight() - dragHeight) / 2.0F;
				bounds.left = bounds.right = 0.0f;
				if (dragHeight > this.getHeight() * 1.0F) {
					dragHeight = this.getHeight();
					dragWidth= (this.getHeight() * 1.0F * ratio);
					bounds.left = (this.getWidth() - dragWidth) / 2.0F;
					bounds.right = (this.getWidth() - dragWidth) / 2.0F;
					bounds.top = 0.0f;
					bounds.bottom = 0.0f;
				}

				Rect  clipBounds = new Rect((int) (bounds.left),
						(int) (bounds.top), (int) (bounds.left + dragWidth),
						(int) (bounds.top + dragHeight));

				canvas.drawBitmap(bitmap, null, clipBounds, null);
			}
		}
		// frameBitmap is read here on every draw, so it must be set before the view first draws.
		// frameRect, built from the frame's letterbox, is the area handed to text items.
		float ratio =(this.frameBitmap.getWidth() * 1.0F
				/ this.frameBitmap.getHeight() * 1.0F);
		float dragHeight =(this.getWidth() * 1.0F / ratio);
		float dragWidth=this.getWidth();
					bounds.top = (this.getHeight() - dragHeight) / 2.0F;
		bounds.bottom = (this.getHeight() - dragHeight) / 2.0F;
		bounds.left = bounds.right = 0.0f;
		if (dragHeight > this.getHeight() * 1.0F) {
			dragHeight = this.getHeight();
			dragWidth= (this.getHeight() * 1.0F * ratio);
			bounds.left = (this.getWidth() - dragWidth) / 2.0F;
			bounds.right = (this.getWidth() - dragWidth) / 2.0F;
			bounds.top = 0.0f;
			bounds.bottom = 0.0f;
		}

		Rect frameRect = new Rect((int) (bounds.left),
				(int) (bounds.top), (int) (bounds.left + dragWidth),
				(int) (bounds.top + dragHeight));
		int end = this.items.size();

		int i;
		// The first layer, under the photo, holds text items and StickerItems whose isSticker is
		// false.
		for (i = 0; i < end; ++i) {
			if (this.items.get(i) instanceof TextSticker) {
				((TextSticker) this.items.get(i)).draw(canvas, frameRect);
			} else if (this.items.get(i) instanceof StickerItem
					&& !((StickerItem) this.items.get(i)).isSticker()) {
				((StickerItem) this.items.get(i)).draw(canvas);
			}
		}
		// Recomputing bounds from the photo overwrites the frame's margins, so mapToImage and
		// hotspot positions follow the photo's letterbox.
		if (this.photoBitmap != null) {
			ratio =(this.photoBitmap.getWidth() * 1.0F
					/ this.photoBitmap.getHeight() * 1.0F);
			dragHeight =(this.getWidth() * 1.0F / ratio);
			dragWidth=this.getWidth();
			 bounds.top = (this.getHeight() - dragHeight) / 2.0F;
			bounds.bottom = (this.getHeight() - dragHeight) / 2.0F;
			bounds.left = bounds.right = 0.0f;
			if (dragHeight > this.getHeight() * 1.0F) {
				dragHeight = this.getHeight();
				dragWidth= (this.getHeight() * 1.0F * ratio);
				bounds.left = (this.getWidth() - dragWidth) / 2.0F;
				bounds.right = (this.getWidth() - dragWidth) / 2.0F;
				bounds.top = 0.0f;
				bounds.bottom = 0.0f;
			}
			    clipBounds = new Rect((int) (bounds.left),
					(int) (bounds.top), (int) (bounds.left + dragWidth),
					(int) (bounds.top + dragHeight));

			// The clip is never restored, so everything drawn after this, including upper
			// stickers, strokes and guides, is confined to the photo rectangle.
			canvas.clipRect(clipBounds); 
			Rect rect = clipBounds;
			canvas.drawBitmap(this.photoBitmap, null, rect, null);
		
		     // The frame, then the mask, are stretched over the same rectangle as the photo,
		     // stacking above it.
		     if (frameBitmap != null)
		     {
		     canvas.drawBitmap(frameBitmap, null, rect,null); 
		     }
			if (this.maskBitmap != null) {
				canvas.drawBitmap(
					this.maskBitmap, null, rect, null);
			}

			if (!this.locked) {
				int index;
				// Build the hotspots lazily from the frame layout on first draw
				if (!this.hotspotsLoaded) {
					float[][] points = this.framePoints
							.getSlotCenters(this.frameIndex);
					// A null layout leaves hotspotsLoaded false, so the build is retried on the
					// next draw.
					if (points != null) {
						for (index = 0; index < points.length; ++index) {
							float xPercent = points[index][0];
							float yPercent = points[index][1];
							PointF coord = this.mapToImage(this.origin, xPercent,
									yPercent);
							Hotspot hotspot = new Hotspot(this.sourceBitmap,
									coord.x, coord.y);
							hotspot.index = index + 1;
							hotspot.total = points.length;
							this.hotspots.add(hotspot);
						}
						this.hotspotsLoaded = true;
					}
				}

				if (!this.locked) {
					for (index = 0; index < this.hotspots.size(); ++index) {
						if (!((Hotspot) this.hotspots.get(index)).hidden) {
							((Hotspot) this.hotspots.get(index))
									.draw(canvas);
						}
					}
				}
			}
		}
		// The second layer, above the photo, frame and hotspots, holds text items and StickerItems
		// whose isSticker is true.
		for (i = 0; i < end; ++i) {
			if (this.items.get(i) instanceof TextSticker) {
				((TextSticker) this.items.get(i)).draw(canvas, frameRect);
			} else if (this.items.get(i) instanceof StickerItem
					&& ((StickerItem) this.items.get(i)).isSticker()) {
				((StickerItem) this.items.get(i)).draw(canvas);
			}
		}
		// Finished strokes draw with their stored paints, then the live path with the current pen,
		// so drawing stays above all items.
		for (StrokePath stroke : (ArrayList<StrokePath>) this.strokes)
		  {
		      canvas.drawPath(stroke.getPath(), stroke.getPaint());
		  }
		  canvas.drawPath(this.currentPath, this.strokePaint);
		if (this.showGuides) {
			this.drawGuides(canvas);
		}
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		boolean consumed;

		// In draw mode every event is consumed and redraws. Actions other than down, move and up
		// change no path but still invalidate.
		if (this.drawEnabled) { 
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startStroke(event);
				break;
			case MotionEvent.ACTION_MOVE:
				continueStroke(event);
				break;
			case MotionEvent.ACTION_UP:
				finishStroke(event);
				break;
			}

			invalidate();
			consumed = true;
		} else {
			Hotspot hotspot;
			// Hotspots are hit-tested in view coordinates and only on the down event. The
			// first unused hit is reported with its 1-based index and consumes the event before
			// the gesture handler sees it. The listener must be set.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				float rawX = event.getX();
				float rawY = event.getY();

				for (int i = 0; i < this.hotspots.size(); ++i) {
					hotspot = (Hotspot) this.hotspots.get(i);
					if (hotspot != null && hotspot.contains(rawX, rawY)
							&& !hotspot.hidden) {
						this.hotspotListener.onHotspotTapped(
								this.frameIndex, hotspot.index);
						return true;
					}
				}
			}

			// Events that are not hotspot taps go to the gesture handler, which uses the host
			// callbacks to select, move and reorder items.
			consumed = this.touchHandler.onTouchEvent(event);
		}

		return consumed;
	}

}
