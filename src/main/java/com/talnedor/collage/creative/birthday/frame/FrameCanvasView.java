/*
 * A custom Android view that builds a framed collage. It fits a background and a foreground image
 * to the view, draws text and picture stickers beneath and above the frame, places tappable
 * Hotspot markers at the slot centres that FrameData returns, and records freehand strokes with
 * undo and redo. Callers choose the frame with setFrame, supply images through setImage and
 * setBackgroundImage, and add items with addItem before loading the newest one through applyToItem
 * or applyToLast. The EditableItemHost callbacks find the item under a touch, describe its
 * transform as a StickerEffect and apply a new one. onDraw recomputes contentBounds on every pass,
 * and mapToImage and hotspot placement read it, so their results follow the latest draw.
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
import java.util.Iterator;
import java.util.List;

public class FrameCanvasView extends View implements EditableItemHost {

    /**
     * Starting colour for the live stroke paint. Each finished stroke keeps its own copy of the
     * paint.
     */
    private int strokeColor = Color.RED;
    /**
     * Only stored and returned by setCount and getCount; nothing else in this view reads it.
     */
    private int count = 0;
    /**
     * Foreground rectangle from the latest draw. It is also installed as the canvas clip for
     * everything drawn after the foreground.
     */
    private Rect clipRect;
    /**
     * The last StickerItem passed to fillItemState or createItemState. Text stickers leave it
     * unchanged.
     */
    private StickerItem selectedItem;
    private Paint debugPaint = new Paint();
    private Bitmap backgroundBitmap, sourceBitmap, overlayBitmap;
    /**
     * Local copy of the gesture's touch state. updateItem and bringToFront refresh it, and only
     * drawDebugGuides reads it.
     */
    private TouchState touchState = new TouchState();
    /**
     * While true, onDraw draws touch guides on every frame in which a touch is down.
     */
    private boolean debugEnabled = true;
    private ObjectIndexCallbackB eventDispatcher;
    private GestureHandler touchHandler = new GestureHandler(this);
    /**
     * When true, onDraw neither builds nor draws hotspots. onTouchEvent still tests taps against
     * any hotspots that already exist.
     */
    public boolean locked = false;
    private IntPairCallbackB hotspotListener;
    /**
     * Not a set of edges: left and right both hold the horizontal margin of the last fitted image,
     * and top and bottom both hold the vertical margin.
     */
    public RectF contentBounds = new RectF();
    /**
     * Hotspot objects in slot order; the hotspot at list position p carries index p + 1.
     */
    public ArrayList hotspots = new ArrayList();
    private FrameData pointGenerator;
    private int frameIndex;
    private Point origin;
    private Bitmap foregroundBitmap;
    /**
     * False after setFrame, so the next setImage or unlocked draw rebuilds the hotspots. It stays
     * false if getSlotCenters returns null in onDraw.
     */
    private boolean hotspotsLoaded = false;
    private int strokeWidth = 10;
    private boolean drawMode;
    public Paint strokePaint;
    public Path currentPath;
    /**
     * Finished StrokePath objects in drawing order. undo and redo move the last entry between this
     * list and undoneStrokes, like two stacks.
     */
    public ArrayList strokes;
    private ArrayList undoneStrokes;
    private float lastX, lastY;
    private Context context;
    /**
     * Bit 1 turns on angle updates and bit 2 chooses per-axis scaling over uniform scaling.
     * Nothing in this class changes the value from 1, so effects carry the mean scale and the
     * angle.
     */
    private int stateFlags = 1;
    /**
     * Holds both TextSticker and StickerItem objects. List order is draw order, and the end of the
     * list is the top.
     */
    private ArrayList items = new ArrayList();

    public FrameCanvasView(Context context) {
        this(context, null);
        this.context = context;
    }

    public FrameCanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public FrameCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Provides the slot centres per frame index, which setImage and onDraw turn into hotspots.
        this.pointGenerator = new FrameData();
        this.strokePaint = new Paint();
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // Round joins and caps soften the joints between the quadratic segments built by
        // extendStroke.
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setColor(this.strokeColor);
        this.currentPath = new Path();
        this.strokes = new ArrayList();
        this.undoneStrokes = new ArrayList();
    }

    private void drawDebugGuides(Canvas canvas) {
        // Check if touch is active
        if (this.touchState.isDown()) {
            this.debugPaint.setColor(Color.BLUE);
            this.debugPaint.setStrokeWidth(1.0f);
            this.debugPaint.setStyle(Paint.Style.STROKE);
            this.debugPaint.setAntiAlias(true);

            float[] xs = this.touchState.getXs();
            float[] ys = this.touchState.getYs();
            float[] radii = this.touchState.getPressures();

            // Draws at most two pointers, even when more are down, so the connecting line only
            // ever joins the first two.
            int pointersToDraw = Math.min(this.touchState.getPointerCount(), 2);
            for (int i = 0; i < pointersToDraw; i++) {
                float cx = xs[i];
                float cy = ys[i];
                // Circle radius is the pressure value times 40: a pressure of 0.5 gives a radius
                // of 20 pixels.
                float r = radii[i] * 20.0f;
                canvas.drawCircle(cx, cy, r * 2.0f, this.debugPaint);
            }

            if (pointersToDraw == 2) {
                this.debugPaint.setStrokeWidth(2.0f);
                canvas.drawLine(xs[0], ys[0], xs[1], ys[1], this.debugPaint);
            }
        }
    }


    private void finishStroke(MotionEvent event) {
        // Ends at the last recorded move point, not at the position of the up event.
        this.currentPath.lineTo(this.lastX, this.lastY);
        // Copying the paint freezes this stroke's colour and width, so later setStrokeColor or
        // setStrokeWidth calls change only new strokes.
        this.strokes.add(new StrokePath(this.currentPath, this.strokeWidth, this.strokeColor, new Paint(this.strokePaint)));
        // A fresh path is needed because the stored StrokePath keeps a reference to the old one.
        this.currentPath = new Path();
    }

    private void extendStroke(MotionEvent event) {
        // Uses the previous point as the control point and ends at the midpoint to the new point.
        // From last (0,0) and event (10,20), the control is (0,0) and the end is (5,10), which
        // smooths the stroke.
        this.currentPath.quadTo(this.lastX, this.lastY, (event.getX() + this.lastX) / 2.0f, (event.getY() + this.lastY) / 2.0f);
        this.lastX = event.getX();
        this.lastY = event.getY();
    }

    private void startStroke(MotionEvent event) {
        // Clears any points left over from a gesture that never reached ACTION_UP.
        this.currentPath.reset();
        this.currentPath.moveTo(event.getX(), event.getY());
        this.lastX = event.getX();
        this.lastY = event.getY();
    }

    /**
     * Unlike setImage, it does not recycle the old bitmap or rebuild hotspots, and it always
     * returns 0.
     */
    public int setForegroundImage(Bitmap bitmap) {
        this.foregroundBitmap = bitmap;
        invalidate();
        return 0;
    }

    public Bitmap getForegroundImage() {
        return this.foregroundBitmap;
    }

    // Maps a point given relative to the foreground image into view coordinates, scaled by slotX
    // and slotY.
    public PointF mapToImage(Point point, float slotX, float slotY) {
        PointF pointF = new PointF();
        Bitmap foregroundImage = getForegroundImage();
        float pointX = point.x;
        float pointY = point.y;
        // Needs a non-null foreground, because its size is the divisor for both axes.
        int height = foregroundImage.getHeight() / 1;
        int width = foregroundImage.getWidth() / 1;
        int offsetY = (int) (pointY - (this.contentBounds.top * 2.0f));
        float offsetX = (int) (pointX - (this.contentBounds.left * 2.0f));
        // Offsets are subtracted twice and truncated to int before scaling. With bounds
        // left=top=0, point (500,1000), a 1000x2000 foreground, slotX=300 and slotY=400, the
        // result is (150, 200).
        float resultX = (((offsetX * 1.0f) / width) * 1.0f * slotX) + this.contentBounds.left;
        float resultY = (slotY * ((offsetY * 1.0f) / height) * 1.0f) + this.contentBounds.top;
        pointF.x = resultX;
        pointF.y = resultY;
        return pointF;
    }

    // Text stickers take precedence, then placed stickers, then unplaced ones; topmost first.
    @Override
    public Object hitTest(TouchState touchState) {
        // Reads the point from the touch state passed in, not from this view's stored copy.
        float activeX = touchState.getX();
        float activeY = touchState.getY();
        int size = this.items.size();
        Object itemAt;
        // Walks from the end because later items are drawn over earlier ones, and bringToFront
        // moves items there.
        for (int i = size - 1; i >= 0; i--) {
            itemAt = items.get(i);
            if (itemAt instanceof TextSticker) {
                TextSticker textStickerItem = (TextSticker) itemAt;
                if (textStickerItem.contains(activeX, activeY)) {
                    return itemAt;
                }
            }
        }
        for (int i2 = size - 1; i2 >= 0; i2--) {
            itemAt = items.get(i2);
            if (itemAt instanceof StickerItem) {
                StickerItem stickerItem = (StickerItem) itemAt;
                if (stickerItem.isSticker() && stickerItem.contains(activeX, activeY)) {
                    return itemAt;
                }
            }
        }
        for (int i3 = size - 1; i3 >= 0; i3--) {
            itemAt = items.get(i3);
            if (itemAt instanceof StickerItem) {
                StickerItem stickerItem2 = (StickerItem) itemAt;
                if (!stickerItem2.isSticker() && stickerItem2.contains(activeX, activeY)) {
                    return itemAt;
                }
            }
        }
        return null;
    }

    public void onPageChanged(int i) {
    }

    /**
     * Only stores the new frame inputs. Clearing the hotspots and the flag forces them to be
     * rebuilt from the new frame index and origin.
     */
    public void setFrame(int frameIndex, Bitmap sourceImage, Point origin) {
        this.frameIndex = frameIndex;
        this.sourceBitmap = sourceImage;
        this.origin = origin;
        this.hotspots.clear();
        this.hotspotsLoaded = false;
    }

    /**
     * Always loads the most recently added item, so the items list must not be empty. The rectF
     * and path arguments choose which load overload runs.
     */
    public void applyToItem(Context context, RectF rectF, Path path) {
        Resources resources = context.getResources();
        int size = this.items.size();
        if (rectF == null) {
            // With no rectangle, only a StickerItem is loaded; a TextSticker at the end is left as
            // it is.
            if (this.items.get(size - 1) instanceof StickerItem) {
                StickerItem stickerItem = (StickerItem) this.items.get(size - 1);
                stickerItem.load(resources);
            }
        } else if (path == null) {
            if (this.items.get(size - 1) instanceof StickerItem) {
                StickerItem stickerItem2 = (StickerItem) this.items.get(size - 1);
                stickerItem2.load(resources, rectF);
            } else {
                TextSticker textStickerItem = (TextSticker) this.items.get(size - 1);
                textStickerItem.load(resources, rectF);
            }
        } else if (this.items.get(size - 1) instanceof StickerItem) {
            StickerItem stickerItem3 = (StickerItem) this.items.get(size - 1);
            stickerItem3.load(resources, rectF, path);
        } else {
            TextSticker textStickerItem2 = (TextSticker) this.items.get(size - 1);
            textStickerItem2.load(resources, rectF);
        }
    }

    public void applyToLast(Context context, boolean apply, int[] stickerSize) {
        Resources resources = context.getResources();
        int size = this.items.size();
        // When apply is false the list is never read, so an empty list is fine. Otherwise it must
        // hold at least one item.
        if (!apply || !(this.items.get(size - 1) instanceof StickerItem)) {
            return;
        }
        StickerItem stickerItem = (StickerItem) this.items.get(size - 1);
        stickerItem.load(resources);
    }

    /**
     * Replaces the foreground and rebuilds every hotspot at once, so the next draw does not have
     * to build them lazily.
     */
    public void setImage(Bitmap bitmap, int i) {
        this.frameIndex = i;
        // The previous foreground is recycled, so no other code may keep drawing it after this
        // call.
        if (this.foregroundBitmap != null && !this.foregroundBitmap.isRecycled()) {
            this.foregroundBitmap.recycle();
            this.foregroundBitmap = null;
            System.gc();
        }

        this.foregroundBitmap = bitmap;
        // mapToImage reads the current foreground size: hotspots built here use the new image set
        // above and the contentBounds from the last draw.
        float[][] points = this.pointGenerator.getSlotCenters(this.frameIndex);
        List arrayList = new ArrayList();
        for (int i2 = 0; i2 < points.length; i2++) {
            PointF mapToImage = mapToImage(this.origin, points[i2][0], points[i2][1]);
            Hotspot hotspot = new Hotspot(this.sourceBitmap, mapToImage.x, mapToImage.y);
            hotspot.index = i2 + 1;
            hotspot.total = points.length;
            arrayList.add(hotspot);
        }
        // Replaces the list instead of appending to it, so earlier hidden flags are lost and every
        // hotspot becomes visible again.
        this.hotspots.clear();
        this.hotspots.addAll(arrayList);
        this.hotspotsLoaded = true;
        invalidate();
    }

    public void setHotspotListener(IntPairCallbackB intPairCallbackB) {
        this.hotspotListener = intPairCallbackB;
    }

    public void setEventDispatcher(ObjectIndexCallbackB objectIndexCallbackB) {
        this.eventDispatcher = objectIndexCallbackB;
    }

    public void addItem(Object item) {
        this.items.add(item);
    }

    @Override
    public void onItemTouched(Object item, TouchState touchState) {
        // Needs setEventDispatcher to have been called first. It always passes -1 as the index.
        this.eventDispatcher.onItemSelected(item, touchState, -1);
    }

    @Override
    public void fillItemState(Object obj, StickerEffect stickerEffect) {
        // With the default stateFlags of 1, the effect gets uniform scaling on, per-axis scaling
        // off and the angle update on. For scaleX 2 and scaleY 4, the uniform scale is 3.
        boolean updateAngle = false;
        if (obj instanceof TextSticker) {
            TextSticker textStickerItem = (TextSticker) obj;
            float pivotX = textStickerItem.getCenterX();
            float pivotY = textStickerItem.getCenterY();
            boolean updateScale = (this.stateFlags & 2) == 0;
            // Mean of the two axis scales: scaleX 2 and scaleY 4 give 3.
            float scale = (textStickerItem.getScaleX() + textStickerItem.getScaleY()) / 2.0f;
            boolean updateScaleXY = (this.stateFlags & 2) != 0;
            float scaleX = textStickerItem.getScaleX();
            float scaleY = textStickerItem.getScaleY();
            if ((this.stateFlags & 1) != 0) {
                updateAngle = true;
            }
            stickerEffect.set(pivotX, pivotY, updateScale, scale, updateScaleXY, scaleX, scaleY, updateAngle, textStickerItem.getAngle());
        } else if (obj instanceof StickerItem) {
            this.selectedItem = (StickerItem) obj;
            float pivotX = this.selectedItem.getCenterX();
            float pivotY = this.selectedItem.getCenterY();
            boolean updateScale = (this.stateFlags & 2) == 0;
            float scale = (this.selectedItem.getScaleX() + this.selectedItem.getScaleY()) / 2.0f;
            boolean updateScaleXY = (this.stateFlags & 2) != 0;
            float scaleX = this.selectedItem.getScaleX();
            float scaleY = this.selectedItem.getScaleY();
            if ((this.stateFlags & 1) != 0) {
                updateAngle = true;
            }
            stickerEffect.set(pivotX, pivotY, updateScale, scale, updateScaleXY, scaleX, scaleY, updateAngle, this.selectedItem.getAngle());
        } else {
            this.selectedItem = (StickerItem) obj;
            float pivotX = this.selectedItem.getCenterX();
            float pivotY = this.selectedItem.getCenterY();
            boolean updateScale = (this.stateFlags & 2) == 0;
            float scale = (this.selectedItem.getScaleX() + this.selectedItem.getScaleY()) / 2.0f;
            boolean updateScaleXY = (this.stateFlags & 2) != 0;
            float scaleX = this.selectedItem.getScaleX();
            float scaleY = this.selectedItem.getScaleY();
            if ((this.stateFlags & 1) != 0) {
                updateAngle = true;
            }
            stickerEffect.set(pivotX, pivotY, updateScale, scale, updateScaleXY, scaleX, scaleY, updateAngle, this.selectedItem.getAngle());
        }
    }

    /**
     * While set, onTouchEvent sends every touch to stroke drawing and bypasses hotspots and item
     * gestures.
     */
    public void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
    }

    @Override
    public boolean updateItem(Object obj, StickerEffect stickerEffect, TouchState touchState) {
        boolean applyEffect;
        // Keeps a copy of the touch so drawDebugGuides can show the current pointers.
        this.touchState.set(touchState);
        if (obj instanceof StickerItem) {
            applyEffect = ((StickerItem) obj).applyTransform(stickerEffect);
        } else {
            applyEffect = ((TextSticker) obj).applyTransform(stickerEffect);
        }
        // Redraws only when applyTransform reports that the item changed, and returns that same
        // result to the caller.
        if (applyEffect) {
            invalidate();
        }
        return applyEffect;
    }

    /**
     * Builds a fresh effect from the item's centre, axis scales, their mean and angle. Any object
     * that is not a TextSticker is cast to StickerItem.
     */
    public StickerEffect createItemState(Object obj) {
        float pivotX;
        float pivotY;
        boolean updateScale;
        float scale;
        boolean updateScaleXY;
        float scaleX;
        float scaleY;
        boolean updateAngle;
        StickerEffect stickerEffect = new StickerEffect();
        if (obj instanceof TextSticker) {
            TextSticker textStickerItem = (TextSticker) obj;
            pivotX = textStickerItem.getCenterX();
            pivotY = textStickerItem.getCenterY();
            updateScale = (this.stateFlags & 2) == 0;
            scale = (textStickerItem.getScaleX() + textStickerItem.getScaleY()) / 2.0f;
            updateScaleXY = (this.stateFlags & 2) != 0;
            scaleX = textStickerItem.getScaleX();
            scaleY = textStickerItem.getScaleY();
            if ((this.stateFlags & 1) != 0) {
                updateAngle = true;
            } else {
                updateAngle = false;
            }
            stickerEffect.set(pivotX, pivotY, updateScale, scale, updateScaleXY, scaleX, scaleY, updateAngle, textStickerItem.getAngle());
        } else if (obj instanceof StickerItem) {
            this.selectedItem = (StickerItem) obj;
            pivotX = this.selectedItem.getCenterX();
            pivotY = this.selectedItem.getCenterY();
            updateScale = (this.stateFlags & 2) == 0;
            scale = (this.selectedItem.getScaleX() + this.selectedItem.getScaleY()) / 2.0f;
            updateScaleXY = (this.stateFlags & 2) != 0;
            scaleX = this.selectedItem.getScaleX();
            scaleY = this.selectedItem.getScaleY();
            if ((this.stateFlags & 1) != 0) {
                updateAngle = true;
            } else {
                updateAngle = false;
            }
            stickerEffect.set(pivotX, pivotY, updateScale, scale, updateScaleXY, scaleX, scaleY, updateAngle, this.selectedItem.getAngle());
        } else {
            this.selectedItem = (StickerItem) obj;
            pivotX = this.selectedItem.getCenterX();
            pivotY = this.selectedItem.getCenterY();
            updateScale = (this.stateFlags & 2) == 0;
            scale = (this.selectedItem.getScaleX() + this.selectedItem.getScaleY()) / 2.0f;
            updateScaleXY = (this.stateFlags & 2) != 0;
            scaleX = this.selectedItem.getScaleX();
            scaleY = this.selectedItem.getScaleY();
            if ((this.stateFlags & 1) != 0) {
                updateAngle = true;
            } else {
                updateAngle = false;
            }
            stickerEffect.set(pivotX, pivotY, updateScale, scale, updateScaleXY, scaleX, scaleY, updateAngle, this.selectedItem.getAngle());
        }
        return stickerEffect;
    }

    public ArrayList getItems() {
        return this.items;
    }

    /**
     * Takes a list position, which is one less than the hotspot index reported through
     * onHotspotTapped. A hidden hotspot is neither drawn nor tappable.
     */
    public void markHotspotUsed(int i) {
        Hotspot hotspot = (Hotspot) this.hotspots.get(i);
        hotspot.hidden = true;
    }

    public void setBackgroundImage(Bitmap bitmap) {
        this.backgroundBitmap = bitmap;
        invalidate();
    }

    @Override
    public void bringToFront(Object item, TouchState touchState) {
        // Moving the item to the end of the list puts it on top of the draw order and makes
        // hitTest check it first. A null item only refreshes the touch copy and redraws.
        this.touchState.set(touchState);
        if (item != null) {
            this.items.remove(item);
            this.items.add(item);
        }
        invalidate();
    }

    /**
     * Moves the newest finished stroke onto the redo list. The stroke in progress is not affected.
     */
    public void undo() {
        if (this.strokes.size() > 0) {
            this.undoneStrokes.add(this.strokes.remove(this.strokes.size() - 1));
            invalidate();
        }
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void removeItem(Object obj) {
        this.items.remove(obj);
        invalidate();
    }

    public void redo() {
        if (this.undoneStrokes.size() > 0) {
            this.strokes.add(this.undoneStrokes.remove(this.undoneStrokes.size() - 1));
            invalidate();
        }
    }

    /**
     * Applies to the live path and to later strokes; finished strokes keep the width from their
     * copied paint.
     */
    public void setStrokeWidth(int i) {
        this.strokeWidth = i;
        this.strokePaint.setStrokeWidth((float) this.strokeWidth);
        invalidate();
    }

    public int getHotspotCount() {
        return this.hotspots.size();
    }

    public void setStrokeColor(int i) {
        this.strokeColor = i;
        this.strokePaint.setColor(this.strokeColor);
        invalidate();
    }

    /**
     * Drops every StickerItem whose isSticker() is false and keeps text stickers.
     */
    public void removeUnfinishedItems() {
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < this.items.size()) {
                if ((this.items.get(i2) instanceof StickerItem) && (true ^ ((StickerItem) this.items.get(i2)).isSticker())) {
                    this.items.remove(i2);
                    // Steps back after a removal so the element that shifted into this slot is
                    // checked next. For [A, B], both unplaced, A is removed, the index returns to
                    // 0, and B is removed as well.
                    i2--;
                }
                i = i2 + 1;
            } else {
                return;
            }
        }
    }

    public int getCount() {
        return this.count;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        int i;
        super.onDraw(canvas);
        // Fits the background to the view width and, if that is too tall, to the height instead.
        // In a 1000x1000 view, a 500x1000 background gives a ratio of 0.5 and a height of 2000.
        // That is clamped to height 1000 and width 500, with a left margin of 250.
        if (this.foregroundBitmap == null && this.backgroundBitmap != null) {
            float ratio = ((1.0f * this.backgroundBitmap.getWidth()) / this.backgroundBitmap.getHeight()) * 1.0f;
            float height = (getWidth() * 1.0f) / ratio;
            float width = getWidth();
            this.contentBounds.top = (getHeight() - height) / 2.0f;
            this.contentBounds.bottom = (getHeight() - height) / 2.0f;
            this.contentBounds.left = this.contentBounds.right = 0.0f;
            if (height > getHeight() * 1.0f) {
                height = getHeight();
                width = (getHeight() * 1.0f) * ratio;
                this.contentBounds.left = (getWidth() - width) / 2.0f;
                this.contentBounds.right = (getWidth() - width) / 2.0f;
                this.contentBounds.top = 0.0f;
                this.contentBounds.bottom = 0.0f;
            }
            Rect rect = new Rect((int) this.contentBounds.left, (int) this.contentBounds.top, (int) (width + this.contentBounds.left), (int) (height + this.contentBounds.top));
            canvas.drawBitmap(this.backgroundBitmap, null, rect, null);
        }
        // Runs on every draw and reads the background size, so a background must be set before the
        // view first draws. The resulting rectangle is what text stickers draw into.
        float ratio = ((1.0f * this.backgroundBitmap.getWidth()) / this.backgroundBitmap.getHeight()) * 1.0f;
        float height = (getWidth() * 1.0f) / ratio;
        float width = getWidth();
        this.contentBounds.top = (getHeight() - height) / 2.0f;
        this.contentBounds.bottom = (getHeight() - height) / 2.0f;
        this.contentBounds.left = this.contentBounds.right = 0.0f;
        if (height > getHeight() * 1.0f) {
            height = getHeight();
            width = (getHeight() * 1.0f) * ratio;
            this.contentBounds.left = (getWidth() - width) / 2.0f;
            this.contentBounds.right = (getWidth() - width) / 2.0f;
            this.contentBounds.top = 0.0f;
            this.contentBounds.bottom = 0.0f;
        }
        Rect rect = new Rect((int) this.contentBounds.left, (int) this.contentBounds.top, (int) (width + this.contentBounds.left), (int) (height + this.contentBounds.top));
        int size = this.items.size();
        // Items below the frame: text stickers and stickers not yet placed
        for (i = 0; i < size; i++) {
            if (this.items.get(i) instanceof TextSticker) {
                ((TextSticker) this.items.get(i)).draw(canvas, rect);
            } else if ((this.items.get(i) instanceof StickerItem) && !((StickerItem) this.items.get(i)).isSticker()) {
                ((StickerItem) this.items.get(i)).draw(canvas);
            }
        }
        // When a foreground exists, its fitted rectangle replaces contentBounds, and later
        // mapToImage calls use this placement.
        if (this.foregroundBitmap != null) {
            float foregroundRatio = ((1.0f * this.foregroundBitmap.getWidth()) / this.foregroundBitmap.getHeight()) * 1.0f;
            float foregroundHeight = (getWidth() * 1.0f) / foregroundRatio;
            float foregroundWidth = getWidth();
            this.contentBounds.top = (getHeight() - foregroundHeight) / 2.0f;
            this.contentBounds.bottom = (getHeight() - foregroundHeight) / 2.0f;
            this.contentBounds.left = this.contentBounds.right = 0.0f;
            if (foregroundHeight > getHeight() * 1.0f) {
                foregroundHeight = getHeight();
                foregroundWidth = (getHeight() * 1.0f) * foregroundRatio;
                this.contentBounds.left = (getWidth() - foregroundWidth) / 2.0f;
                this.contentBounds.right = (getWidth() - foregroundWidth) / 2.0f;
                this.contentBounds.top = 0.0f;
                this.contentBounds.bottom = 0.0f;
            }
            this.clipRect = new Rect((int) this.contentBounds.left, (int) this.contentBounds.top, (int) (foregroundWidth + this.contentBounds.left), (int) (foregroundHeight + this.contentBounds.top));
            // The clip is not restored, so the background, overlay, hotspots, upper items, strokes
            // and debug guides drawn after this point are all confined to the foreground
            // rectangle.
            canvas.clipRect(this.clipRect);
            canvas.drawBitmap(this.foregroundBitmap, null, this.clipRect, null);

            if (this.backgroundBitmap != null) {
                // Drawn after the foreground, so the background bitmap lies on top of it within
                // the same rectangle.
                canvas.drawBitmap(this.backgroundBitmap, null, this.clipRect, null);
            }
            if (this.overlayBitmap != null) {
                canvas.drawBitmap(this.overlayBitmap, null, this.clipRect, null);
            }
            if (!this.locked) {
                if (!this.hotspotsLoaded) {
                    float[][] points = this.pointGenerator.getSlotCenters(this.frameIndex);
                    // A null result leaves hotspotsLoaded false, so the build is tried again on
                    // the next draw.
                    if (points != null) {
                        for (int i2 = 0; i2 < points.length; i2++) {
                            float f8 = points[i2][0];
                            float f9 = points[i2][1];
                            PointF mapToImage = mapToImage(this.origin, f8, f9);
                            Hotspot hotspot = new Hotspot(this.sourceBitmap, mapToImage.x, mapToImage.y);
                            hotspot.index = i2 + 1;
                            hotspot.total = points.length;
                            this.hotspots.add(hotspot);
                        }
                        this.hotspotsLoaded = true;
                    }
                }
                // The lock is checked again even though the outer test already ensures it is
                // false.
                if (!this.locked) {
                    for (int i5 = 0; i5 < this.hotspots.size(); i5++) {
                        if (!((Hotspot) this.hotspots.get(i5)).hidden) {
                            ((Hotspot) this.hotspots.get(i5)).draw(canvas);
                        }
                    }
                }
            }
        }
        // Items above the frame: text stickers and placed stickers
        for (int j = 0; j < size; j++) {
            if (this.items.get(j) instanceof TextSticker) {
                ((TextSticker) this.items.get(j)).draw(canvas, rect);
            } else if ((this.items.get(j) instanceof StickerItem) && ((StickerItem) this.items.get(j)).isSticker()) {
                ((StickerItem) this.items.get(j)).draw(canvas);
            }
        }
        // Finished strokes are drawn after all items, so ink covers stickers and text. The live
        // path is drawn last with the current paint.
        Iterator it = this.strokes.iterator();
        while (it.hasNext()) {
            StrokePath strokePath = (StrokePath) it.next();
            canvas.drawPath(strokePath.getPath(), strokePath.getPaint());
        }
        canvas.drawPath(this.currentPath, this.strokePaint);
        if (this.debugEnabled) {
            drawDebugGuides(canvas);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean consumed = false;
        if (this.drawMode) {
            // getAction() keeps pointer index bits, so secondary-pointer events match no case and
            // only trigger a redraw.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startStroke(motionEvent);
                    break;
                case MotionEvent.ACTION_UP:
                    // Only a completed down-move-up sequence saves a stroke; the event's own
                    // position is not added.
                    finishStroke(motionEvent);
                    break;
                case MotionEvent.ACTION_MOVE:
                    extendStroke(motionEvent);
                    break;
            }
            invalidate();
            consumed = true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            float rawX = motionEvent.getX();
            float rawY = motionEvent.getY();
            // Only a press can hit a hotspot. The first visible match in list order wins, and the
            // touch never reaches touchHandler.
            for (int i = 0; i < this.hotspots.size(); i++) {
                Hotspot hotspot = (Hotspot) this.hotspots.get(i);
                if (hotspot != null && hotspot.contains(rawX, rawY) && !hotspot.hidden) {
                    // Needs setHotspotListener to have been called first. It reports the 1-based
                    // hotspot index along with the current frame index.
                    this.hotspotListener.onHotspotTapped(this.frameIndex, hotspot.index);
                    return true;
                }
            }
            // A press that misses every hotspot, and all later events in the gesture, go to the
            // gesture handler, whose result becomes the return value.
            consumed = this.touchHandler.onTouchEvent(motionEvent);
        } else {
            consumed = this.touchHandler.onTouchEvent(motionEvent);
        }
        return consumed;
    }
}
