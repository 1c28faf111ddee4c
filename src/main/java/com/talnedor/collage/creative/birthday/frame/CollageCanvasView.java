/*
 * A custom Android view that composes a collage from an ordered list of text and image items, a
 * photo with optional background and overlay bitmaps, numbered tap markers placed from layout slot
 * centers, and freehand strokes with undo and redo. onDraw paints in layers: text items and
 * StickerItems whose isSticker() is false, then the photo clipped to its fitted rectangle with
 * background, overlay and markers over it, then text items and sticker items again, then strokes,
 * the live path and pointer guides. onTouchEvent either feeds the stroke builder in draw mode, or
 * tests markers on a down and otherwise passes the event to a GestureHandler that calls back
 * through the EditableItemHost methods. imageBounds is shared state: onDraw rewrites it every
 * frame and toImageCoordinates reads it, so marker positions depend on the last fit. setLayout
 * should come before loadMarkers or the first draw with a photo, since both read anchorPoint and
 * markerBitmap.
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

public class CollageCanvasView extends View implements EditableItemHost {

    /**
     * Later entries are drawn over earlier ones within each draw pass and are tested first by
     * hitTest; onDraw and hitTest act only on TextSticker and StickerItem entries.
     */
    private ArrayList items;
    /**
     * Held for callers through setCount and getCount; no other method in this class reads it.
     */
    private int count;
    /**
     * Called from onItemTouched with no null check, so it must be set before a gesture can reach
     * an item.
     */
    private ObjectIndexCallbackE actionListener;
    /**
     * Receives each touch event when draw mode is off and no visible marker took the down.
     */
    private GestureHandler touchHandler;
    /**
     * Copy of the pointer state last passed to updateItem or bringToFront; drawPointerCircles
     * reads it on each frame.
     */
    private TouchState pointerTracker;
    /**
     * When true, onDraw ends by drawing the pointer guides; the constructor turns it on.
     */
    private boolean showGuides;
    // mode bits (1 and 2) passed on to StickerEffect.set
    private int flags;
    private Paint guidePaint;
    private StickerItem selectedSticker;
    private IntPairCallbackE clickListener;
    /**
     * Only left and top carry an offset: onDraw sets right equal to left and bottom equal to top,
     * and toImageCoordinates uses only left and top.
     */
    public RectF imageBounds;
    /**
     * Hotspot list in slot order, so list position i holds the marker whose index is i + 1.
     */
    public ArrayList markers;
    /**
     * Selects the slot centers from FrameData and is reported to clickListener with each marker
     * tap.
     */
    private int layoutIndex;
    private Bitmap markerBitmap;
    private Bitmap photo;
    private Point anchorPoint;
    /**
     * Guards against building markers twice: setLayout clears it, and loadMarkers or the first
     * photo draw sets it.
     */
    private boolean markersReady;
    private Context context;
    public Paint strokePaint;
    /**
     * The in-progress stroke; after each finished stroke it is replaced by a new Path, so the
     * stored StrokePath keeps its own object.
     */
    public Path currentPath;
    /**
     * Previous touch point, used as the control point of the next curve segment and as the final
     * point of the stroke.
     */
    private float lastX, lastY;
    public boolean markersHidden;
    public ArrayList strokes;
    /**
     * Strokes removed by undo, restored last-in first-out by redo.
     */
    private ArrayList redoStrokes;
    private Rect clipBounds;
    private int strokeColor;
    private int strokeWidth;
    /**
     * With a photo it is drawn over the photo in the same rectangle; without one it is drawn
     * alone. onDraw reads its size on every frame, so it must be set before the first draw.
     */
    private Bitmap backgroundBitmap;
    /**
     * Drawn over the photo and background when not null, in the photo's rectangle.
     */
    private Bitmap overlayBitmap;
    private FrameData layoutProvider;
    private boolean drawMode;

    public CollageCanvasView(Context context) {
        this(context, null);
        this.context = context;
    }

    public CollageCanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Sets defaults: a red, 10-pixel, round-capped stroke paint, guides on, flags 1, and empty
     * item, marker and stroke lists.
     */
    public CollageCanvasView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        items = new ArrayList();
        count = 0;
        touchHandler = new GestureHandler(this);
        pointerTracker = new TouchState();
        showGuides = true;
        // With only bit 1 set, the state methods pass true for the first and third boolean
        // arguments of StickerEffect.set and false for the second.
        flags = 1;
        guidePaint = new Paint();
        imageBounds = new RectF();
        markers = new ArrayList();
        markersReady = false;
        strokeColor = Color.RED;
        strokeWidth = 10;
        markersHidden = false;
        this.context = context;
        layoutProvider = new FrameData();

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(strokeColor);
        currentPath = new Path();
        strokes = new ArrayList();
        redoStrokes = new ArrayList();
    }

    /**
     * Outlines up to two tracked pointers with blue circles of radius pressure times 40, so
     * pressure 0.5 gives 20 pixels, and joins them with a line when two are down.
     */
    private void drawPointerCircles(Canvas canvas) {
        if (pointerTracker.isDown()) {
            guidePaint.setColor(Color.BLUE);
            guidePaint.setStrokeWidth(1);
            guidePaint.setStyle(Paint.Style.STROKE);
            guidePaint.setAntiAlias(true);

            float[] touchX = pointerTracker.getXs();
            float[] touchY = pointerTracker.getYs();
            float[] radius = pointerTracker.getPressures();
            // Capping at two means the arrays are read only at indices 0 and 1.
            int points = Math.min(pointerTracker.getPointerCount(), 2);

            for (int i = 0; i < points; i++) {
                canvas.drawCircle(touchX[i], touchY[i], radius[i] * 20 * 2, guidePaint);
            }

            if (points == 2) {
                guidePaint.setStrokeWidth(2);
                canvas.drawLine(touchX[0], touchY[0], touchX[1], touchY[1], guidePaint);
            }
        }
    }

    /**
     * Ends the path at the last point and stores it with a copy of the current paint, so later
     * color or width changes leave finished strokes as drawn; the fresh Path keeps the next
     * startStroke reset from wiping the stored one.
     */
    private void finishStroke(MotionEvent m) {
        currentPath.lineTo(lastX, lastY);
        strokes.add(new StrokePath(currentPath, strokeWidth, strokeColor, new Paint(strokePaint)));
        currentPath = new Path();
    }

    /**
     * Smooths the line by using the previous point as the quadratic control point and the midpoint
     * to the new point as the end: from last (0,0) to touch (10,20), the segment ends at (5,10).
     */
    private void extendStroke(MotionEvent m) {
        currentPath.quadTo(lastX, lastY, (m.getX() + lastX) / 2f, (m.getY() + lastY) / 2f);
        lastX = m.getX();
        lastY = m.getY();
    }

    /**
     * Resetting is safe because finishStroke has already handed the previous Path object to a
     * StrokePath.
     */
    private void startStroke(MotionEvent m) {
        currentPath.reset();
        currentPath.moveTo(m.getX(), m.getY());
        lastX = m.getX();
        lastY = m.getY();
    }

    /**
     * Always returns 0; markers are left as they are.
     */
    public int setPhoto(Bitmap srcBitmap) {
        photo = srcBitmap;
        invalidate();
        return 0;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    /**
     * Needs a non-null photo and imageBounds from a prior draw. The anchor minus twice the bounds
     * offset is truncated to int, divided by the photo size, scaled by the slot offset, then
     * shifted back by the bounds offset: anchor.x 1200, left 100, width 800, offsetX 400 gives
     * (1200 - 200) / 800 × 400 + 100 = 600.
     */
    public PointF toImageCoordinates(Point anchor, float offsetX, float offsetY) {
        PointF result = new PointF();
        Bitmap externalPhoto = getPhoto();
        float photoX = anchor.x;
        float photoY = anchor.y;
        int imageHeight = externalPhoto.getHeight() / 1;
        int imageWidth = externalPhoto.getWidth() / 1;
        photoY = (int) (photoY - imageBounds.top * 2.0f);
        photoX = (int) (photoX - imageBounds.left * 2.0f);
        photoX = photoX * 1.0f / imageWidth * 1.0f;
        photoX *= offsetX;
        photoY = photoY * 1.0f / imageHeight * 1.0f;
        photoY *= offsetY;
        photoX = photoX + imageBounds.left;
        photoY = photoY + imageBounds.top;
        result.x = photoX;
        result.y = photoY;
        return result;
    }

    /**
     * Three passes in priority order: text items, then StickerItems whose isSticker() is true,
     * then those whose isSticker() is false. Each pass scans from the end, so the topmost match
     * wins, and a text item wins over any StickerItem even when drawn below it. Returns null when
     * nothing contains the point.
     */
    @Override
    public Object hitTest(final TouchState pointer) {
        Object selectedItem = null;
        float x = pointer.getX();
        float y = pointer.getY();
        int itemCount = items.size();
        Object o;
        for (int i = itemCount - 1; i >= 0; i--) {
            o = items.get(i);
            if ((o instanceof TextSticker) && ((TextSticker) o).contains(x, y)) {
                selectedItem = o;
                break;
            }
        }
        if (selectedItem == null) {
            for (int i = itemCount - 1; i >= 0; i--) {
                o = items.get(i);
                if ((o instanceof StickerItem) && ((StickerItem) o).isSticker() && ((StickerItem) o).contains(x, y)) {
                    selectedItem = o;
                    break;
                }
            }
        }
        if (selectedItem == null) {
            for (int i = itemCount - 1; i >= 0; i--) {
                o = items.get(i);
                if ((o instanceof StickerItem) && !((StickerItem) o).isSticker() && ((StickerItem) o).contains(x, y)) {
                    selectedItem = o;
                    break;
                }
            }
        }

        return selectedItem;
    }

    public void onMarkerSelected(int index) {
    }

    /**
     * Clearing the markers and the ready flag makes the next loadMarkers or photo draw build
     * markers for the new layout.
     */
    public void setLayout(int layoutResId, Bitmap surfaceBitmap, Point anchor) {
        layoutIndex = layoutResId;
        markerBitmap = surfaceBitmap;
        anchorPoint = anchor;
        markers.clear();
        markersReady = false;
    }

    /**
     * Acts only on the last item, the one added most recently, so items must not be empty. Without
     * bounds, only a StickerItem is loaded; with bounds, a StickerItem gets the mask overload when
     * maskPath is given, and any other last item is loaded as a TextSticker with bounds alone.
     */
    public void applyItemEffect(Context context, RectF bounds, Path maskPath) {
        Resources resources = context.getResources();
        int count = items.size();
        if (bounds == null) {
            if (items.get(count - 1) instanceof StickerItem) {
                ((StickerItem) items.get(count - 1)).load(resources);
            }
        } else {
            if (maskPath != null) {
                if (this.items.get(count - 1) instanceof StickerItem) {
                    ((StickerItem) items.get(count - 1)).load(resources, bounds, maskPath);
                } else {
                    ((TextSticker) items.get(count - 1)).load(resources, bounds);
                }
            } else if (this.items.get(count - 1) instanceof StickerItem) {
                ((StickerItem) items.get(count - 1)).load(resources, bounds);
            } else {
                ((TextSticker) items.get(count - 1)).load(resources, bounds);
            }
        }
    }

    /**
     * Does anything only when animate is true and the last item is a StickerItem, which then loads
     * its resources; items must not be empty in that case.
     */
    public void applyStickerEffect(Context context, boolean animate, int[] stickerSize) {
        Resources resources = context.getResources();
        int count = items.size();
        if (animate) {
            if (this.items.get(count - 1) instanceof StickerItem) {
                ((StickerItem) items.get(count - 1)).load(resources);
            }
        }
    }

    /**
     * The photo is swapped first, so marker positions use the new photo's size and anchorPoint
     * from setLayout. The old photo is recycled, and the passed bitmap must not be that same
     * object.
     */
    public void loadMarkers(Bitmap surfaceBitmap, int layoutResId) {
        layoutIndex = layoutResId;
        // Recycling frees the old photo's pixel memory at once instead of waiting for collection.
        if (this.photo != null && (!this.photo.isRecycled())) {
            this.photo.recycle();
            this.photo = null;
            System.gc();
        }
        photo = surfaceBitmap;
        // Marker positions are computed against imageBounds from the last draw and the new photo's
        // size.
        float[][] layoutMatrix = layoutProvider.getSlotCenters(layoutIndex);
        List newMarkers = new ArrayList();
        for (int i = 0; i < layoutMatrix.length; i++) {
            PointF imagePos = toImageCoordinates(anchorPoint, layoutMatrix[i][0], layoutMatrix[i][1]);
            Hotspot spot = new Hotspot(markerBitmap, imagePos.x, imagePos.y);
            spot.index = i + 1;
            spot.total = layoutMatrix.length;
            newMarkers.add(spot);
        }
        // Previous markers are replaced rather than appended to, so the list always matches the
        // current layout's slot count.
        markers.clear();
        markers.addAll(newMarkers);
        // Setting the flag stops onDraw from building a second set.
        markersReady = true;
        invalidate();
    }

    public void setClickListener(IntPairCallbackE listener) {
        clickListener = listener;
    }

    public void setActionListener(ObjectIndexCallbackE listener) {
        actionListener = listener;
    }

    /**
     * Appended at the end, so the new item is drawn on top of its pass and becomes the target of
     * applyItemEffect and applyStickerEffect.
     */
    public void addItem(Object newItem) {
        items.add(newItem);
    }

    @Override
    public void onItemTouched(Object activeItem, TouchState pointer) {
        // -1 is passed as the index argument.
        actionListener.onItemSelected(activeItem, pointer, -1);
    }

    /**
     * Writes the item's center, the mean of its x and y scale (1.0 and 2.0 give 1.5), each scale
     * and its angle into target. Anything that is neither a TextSticker nor a StickerItem is cast
     * to StickerItem in the final branch.
     */
    @Override
    public void fillItemState(Object source, StickerEffect target) {
        if (source instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) source;
            target.set(textSticker.getCenterX(), textSticker.getCenterY(), (flags & 2) == 0,
                    (textSticker.getScaleX() + textSticker.getScaleY()) / 2f, (flags & 2) != 0,
                    textSticker.getScaleX(), textSticker.getScaleY(), (flags & 1) != 0,
                    textSticker.getAngle());
        } else if (source instanceof StickerItem) {
            selectedSticker = (StickerItem) source;
            target.set(selectedSticker.getCenterX(), selectedSticker.getCenterY(), (flags & 2) == 0,
                    (selectedSticker.getScaleX() + selectedSticker.getScaleY()) / 2f, (flags & 2) != 0,
                    selectedSticker.getScaleX(), selectedSticker.getScaleY(), (flags & 1) != 0,
                    selectedSticker.getAngle());
        } else {
            selectedSticker = (StickerItem) source;
            target.set(selectedSticker.getCenterX(), selectedSticker.getCenterY(), (flags & 2) == 0,
                    (selectedSticker.getScaleX() + selectedSticker.getScaleY()) / 2f, (flags & 2) != 0,
                    selectedSticker.getScaleX(), selectedSticker.getScaleY(), (flags & 1) != 0,
                    selectedSticker.getAngle());
        }
    }

    public void setDrawMode(boolean enabled) {
        drawMode = enabled;
    }

    /**
     * Records the pointer for the guide circles, applies the delta to the item, treating anything
     * that is not a StickerItem as a TextSticker, and redraws only when the item reports a change.
     */
    @Override
    public boolean updateItem(Object item, StickerEffect stateDelta, TouchState pointer) {
        pointerTracker.set(pointer);
        boolean changed = false;
        if (item instanceof StickerItem) {
            StickerItem stickerItem = (StickerItem) item;
            changed = stickerItem.applyTransform(stateDelta);
        } else {
            TextSticker t = (TextSticker) item;
            changed = t.applyTransform(stateDelta);
        }
        if (changed) {
            invalidate();
        }
        return changed;
    }

    /**
     * Same mapping as fillItemState, written into a new StickerEffect that is returned.
     */
    public StickerEffect getItemState(Object source) {
        StickerEffect state = new StickerEffect();
        if (source instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) source;
            state.set(textSticker.getCenterX(), textSticker.getCenterY(), (flags & 2) == 0,
                    (textSticker.getScaleX() + textSticker.getScaleY()) / 2f, (flags & 2) != 0,
                    textSticker.getScaleX(), textSticker.getScaleY(), (flags & 1) != 0,
                    textSticker.getAngle());
        } else if (source instanceof StickerItem) {
            selectedSticker = (StickerItem) source;
            state.set(selectedSticker.getCenterX(), selectedSticker.getCenterY(), (flags & 2) == 0,
                    (selectedSticker.getScaleX() + selectedSticker.getScaleY()) / 2f, (flags & 2) != 0,
                    selectedSticker.getScaleX(), selectedSticker.getScaleY(), (flags & 1) != 0,
                    selectedSticker.getAngle());
        } else {
            selectedSticker = (StickerItem) source;
            state.set(selectedSticker.getCenterX(), selectedSticker.getCenterY(), (flags & 2) == 0,
                    (selectedSticker.getScaleX() + selectedSticker.getScaleY()) / 2f, (flags & 2) != 0,
                    selectedSticker.getScaleX(), selectedSticker.getScaleY(), (flags & 1) != 0,
                    selectedSticker.getAngle());
        }

        return state;
    }

    /**
     * Returns the live list, so changes made by callers alter draw and hit-test order.
     */
    public ArrayList getItems() {
        return items;
    }

    /**
     * slot is a 0-based list position, one less than the index reported to clickListener; a hidden
     * marker is skipped both when drawing and when testing taps.
     */
    public void hideMarker(int slot) {
        ((Hotspot) markers.get(slot)).hidden = true;
    }

    public void setBackground(Bitmap frameBitmap) {
        backgroundBitmap = frameBitmap;
        invalidate();
    }

    /**
     * Moving the item to the end puts it on top of its draw pass and first in hitTest; the view
     * redraws even when activeItem is null.
     */
    @Override
    public void bringToFront(Object activeItem, TouchState pointer) {
        pointerTracker.set(pointer);
        if (activeItem != null) {
            items.remove(activeItem);
            items.add(activeItem);
        }
        invalidate();
    }

    /**
     * Does nothing when no strokes remain.
     */
    public void undo() {
        if (strokes.size() > 0) {
            redoStrokes.add((StrokePath) strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void removeItem(Object targetItem) {
        items.remove(targetItem);
        invalidate();
    }

    /**
     * Does nothing when the redo list is empty.
     */
    public void redo() {
        if (redoStrokes.size() > 0) {
            strokes.add((StrokePath) redoStrokes.remove(redoStrokes.size() - 1));
            invalidate();
        }
    }

    /**
     * Changes only the live path and strokes finished from now on; stored strokes keep their own
     * paint copies.
     */
    public void setStrokeWidth(int newWidth) {
        strokeWidth = newWidth;
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public int getMarkerCount() {
        return markers.size();
    }

    /**
     * As with width, strokes already finished keep the color they were drawn with.
     */
    public void setStrokeColor(int newColor) {
        strokeColor = newColor;
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    /**
     * Removes StickerItems whose isSticker() is false. Stepping i back after each removal rechecks
     * the item that shifted into place, so matches at positions 2 and 3 are both removed.
     */
    public void removeUnlockedStickers() {
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i) instanceof StickerItem) && !((StickerItem) items.get(i)).isSticker()) {
                items.remove(i);
                i--;
            }
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Fits each bitmap to the view width, or to the view height when that would overflow, centered
     * on the other axis; the fit sets imageBounds, which the following layers and
     * toImageCoordinates depend on.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example fit: a 1000×500 background in a 1080×1920 view has ratio 2, height 540 and top
        // 690; a 500×1000 one would need height 2160, so it takes height 1920, width 960 and left
        // 60.
        if (photo == null && backgroundBitmap != null) {
            float imgWidth = backgroundBitmap.getWidth();
            float originalScale = 1.0f * backgroundBitmap.getWidth() * 1.0f / backgroundBitmap.getHeight() * 1.0f;
            float newHeight = 1.0f * getWidth() * 1.0f / originalScale;
            float newWidth = getWidth();
            imageBounds.top = (getHeight() - newHeight) / 2f;
            imageBounds.bottom = (getHeight() - newHeight) / 2f;
            imageBounds.left = imageBounds.right = 0;
            if (newHeight > 1.0f * getHeight()) {
                newHeight = getHeight();
                newWidth = 1.0f * getHeight() * 1.0f * originalScale;
                imageBounds.left = (getWidth() - newWidth) / 2f;
                imageBounds.right = (getWidth() - newWidth) / 2f;
                imageBounds.top = 0;
                imageBounds.bottom = 0;
            }
            Rect bgRect = new Rect((int) imageBounds.left, (int) imageBounds.top, (int) (newWidth + imageBounds.left), (int) (newHeight + imageBounds.top));
            canvas.drawBitmap(backgroundBitmap, null, bgRect, null);
        }
        // Repeated on every frame so bgRect exists for text items even when a photo is set; this
        // part needs backgroundBitmap to be non-null.
        float imgWidth = backgroundBitmap.getWidth();
        float originalScale = 1.0f * backgroundBitmap.getWidth() * 1.0f / backgroundBitmap.getHeight() * 1.0f;
        float newHeight = 1.0f * getWidth() * 1.0f / originalScale;
        float newWidth = getWidth();
        imageBounds.top = (getHeight() - newHeight) / 2f;
        imageBounds.bottom = (getHeight() - newHeight) / 2f;
        imageBounds.left = imageBounds.right = 0;
        if (newHeight > 1.0f * getHeight()) {
            newHeight = getHeight();
            newWidth = 1.0f * getHeight() * 1.0f * originalScale;
            imageBounds.left = (getWidth() - newWidth) / 2f;
            imageBounds.right = (getWidth() - newWidth) / 2f;
            imageBounds.top = 0;
            imageBounds.bottom = 0;
        }
        Rect bgRect = new Rect((int) imageBounds.left, (int) imageBounds.top, (int) (newWidth + imageBounds.left), (int) (newHeight + imageBounds.top));
        // First pass, beneath the photo: text items and StickerItems whose isSticker() is false.
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            if (items.get(i) instanceof TextSticker) {
                ((TextSticker) items.get(i)).draw(canvas, bgRect);
            } else if ((items.get(i) instanceof StickerItem)) {
                if (!((StickerItem) items.get(i)).isSticker()) {
                    ((StickerItem) items.get(i)).draw(canvas);
                }
            }
        }
        // The photo fit overwrites imageBounds, so marker placement below uses the photo's
        // rectangle, not the background's.
        if (photo != null) {
            float photoWidth = photo.getWidth();
            float photoRatio = 1.0f * photo.getWidth() * 1.0f / photo.getHeight() * 1.0f;
            float photoDrawHeight = 1.0f * getWidth() * 1.0f / photoRatio;
            float photoDrawWidth = getWidth();
            imageBounds.top = (getHeight() - photoDrawHeight) / 2f;
            imageBounds.bottom = (getHeight() - photoDrawHeight) / 2f;
            imageBounds.left = imageBounds.right = 0;
            if (photoDrawHeight > 1.0f * getHeight()) {
                photoDrawHeight = getHeight();
                photoDrawWidth = 1.0f * getHeight() * 1.0f * photoRatio;
                imageBounds.left = (getWidth() - photoDrawWidth) / 2f;
                imageBounds.right = (getWidth() - photoDrawWidth) / 2f;
                imageBounds.top = 0;
                imageBounds.bottom = 0;
            }
            clipBounds = new Rect((int) imageBounds.left, (int) imageBounds.top, (int) (photoDrawWidth + imageBounds.left), (int) (photoDrawHeight + imageBounds.top));
            // The clip is not restored, so everything drawn after this, including items, strokes
            // and guides, is cut to the photo rectangle.
            canvas.clipRect(clipBounds);
            canvas.drawBitmap(photo, null, clipBounds, null);
            // Drawing order makes the background and then the overlay cover the photo in the same
            // rectangle.
            if (backgroundBitmap != null) {
                canvas.drawBitmap(backgroundBitmap, null, clipBounds, null);
            }
            if (overlayBitmap != null) {
                canvas.drawBitmap(overlayBitmap, null, clipBounds, null);
            }
            if (!markersHidden) {
                // Builds markers lazily when loadMarkers has not, using the imageBounds just set;
                // a null slot list leaves the flag false so the build is tried again on the next
                // frame.
                if (!markersReady) {
                    float layoutPattern[][] = layoutProvider.getSlotCenters(layoutIndex);
                    if (layoutPattern != null) {
                        for (int i = 0; i < layoutPattern.length; i++) {
                            float x = layoutPattern[i][0];
                            float y = layoutPattern[i][1];
                            PointF pos = toImageCoordinates(anchorPoint, x, y);
                            Hotspot newHotspot = new Hotspot(markerBitmap, pos.x, pos.y);
                            newHotspot.index = i + 1;
                            newHotspot.total = layoutPattern.length;
                            markers.add(newHotspot);
                        }
                        markersReady = true;
                    }
                }
                if (!markersHidden) {
                    for (int i = 0; i < markers.size(); i++) {
                        if (!((Hotspot) markers.get(i)).hidden) {
                            ((Hotspot) markers.get(i)).draw(canvas);
                        }
                    }
                }
            }
        }
        // Second pass, above the photo and markers: text items again and StickerItems whose
        // isSticker() is true.
        for (int i = 0; i < itemCount; i++) {
            if (items.get(i) instanceof TextSticker) {
                ((TextSticker) items.get(i)).draw(canvas, bgRect);
            } else if (items.get(i) instanceof StickerItem) {
                if (((StickerItem) items.get(i)).isSticker()) {
                    ((StickerItem) items.get(i)).draw(canvas);
                }
            }
        }
        // Finished strokes go first and the live path last, so the stroke being drawn is on top.
        for (StrokePath stroke : (ArrayList<StrokePath>) strokes)
            canvas.drawPath(stroke.getPath(), stroke.getPaint());
        canvas.drawPath(currentPath, strokePaint);

        if (showGuides) {
            drawPointerCircles(canvas);
        }
    }

    /**
     * In draw mode every event is consumed. getAction keeps pointer-index bits for secondary
     * pointers, so those actions match no case and only the first pointer's down, move and up
     * shape the stroke, though each event still triggers a redraw.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        if (drawMode) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startStroke(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    extendStroke(event);
                    break;
                case MotionEvent.ACTION_UP:
                    finishStroke(event);
                    break;
            }
            invalidate();
            consumed = true;
        } else {
            // Markers are checked only on a down; a hit reports the layout and marker index, and
            // the gesture handler does not receive that down.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Markers are tested in view coordinates, where they are drawn.
                float px = event.getX();
                float py = event.getY();
                // Markers are tested in list order, so the first visible one containing the point
                // wins.
                for (int i = 0; i < markers.size(); i++) {
                    Hotspot m = (Hotspot) markers.get(i);
                    if (m != null && m.contains(px, py) && !m.hidden) {
                        clickListener.onHotspotTapped(layoutIndex, m.index);
                        return true;
                    }
                }
            }

            consumed = touchHandler.onTouchEvent(event);
        }
        return consumed;
    }
}
