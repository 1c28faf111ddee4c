/*
 * Renders a collage editor view: a photo fitted and centred in the view, framed by a background
 * bitmap, with sticker and text items layered below and above it, numbered tap targets (Hotspot)
 * placed from the frame's slot centres, and freehand strokes on top. onDraw lays out the bitmaps
 * by fitting the view width first and falling back to the height, and records the insets in
 * imageBounds; mapToImage later uses them to place hotspots. Touches take one of two paths: in
 * edit mode they build strokes through startStroke, extendStroke and finishStroke; otherwise a
 * down on a visible hotspot goes to the click listener and everything else goes to a
 * GestureHandler built with this view as host. The items list is shared state: its order is the
 * drawing order and, reversed, the hit-test order, and the host methods read and reorder it.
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

public class CollageCanvasView2 extends View implements EditableItemHost {

    /**
     * Holds TextSticker and StickerItem objects mixed together; list order is drawing order within
     * each layer, and hitTest walks it from the end so the most recently added or raised item
     * wins.
     */
    private ArrayList items = new ArrayList<>();

    /**
     * Only stored by setCount and returned by getCount.
     */
    private int count = 0;

    /**
     * Receives every touch outside edit mode that is not a hotspot tap; it is given this view as
     * its EditableItemHost.
     */
    private GestureHandler gestureHandler = new GestureHandler(this);

    /**
     * Copy of the latest gesture touch, set in updateItem and bringToFront, which drawTouchGuides
     * reads while a pointer is down.
     */
    private TouchState touchTracker = new TouchState();

    private boolean showGuides = true;

    // bit 1 and bit 2 select how item transforms are reported
    private int styleFlags = 1;


    /**
     * Reused for each guide draw; drawTouchGuides resets its colour, width and style every time.
     */
    private Paint guidePaint = new Paint();

    /**
     * image bounds
     */
    public RectF imageBounds = new RectF();
    /**
     * collage handles
     */
    public ArrayList handles = new ArrayList<>();

    /**
     * Main photo, drawn inside the clip rect; loadFrame recycles it when it is replaced.
     */
    private Bitmap photoBitmap;
    /**
     * Set by setOverlayBitmap; drawn alone when no photo is set and over the photo otherwise, and
     * its size always sets the rect that text stickers receive.
     */
    private Bitmap backgroundBitmap;

    /**
     * Bitmap handed to every Hotspot created from the frame's slot centres.
     */
    private Bitmap sourceBitmap;

    /**
     * Drawn over the photo and background, inside the same rect, when non-null.
     */
    private Bitmap overlayBitmap;

    /**
     * Last StickerItem passed to fillItemState or buildStyle.
     */
    private StickerItem selectedItem;

    private Context context;

    /**
     * Passed as p to mapToImage for every hotspot and assigned only by setFrame, so setFrame must
     * run before any hotspots are built.
     */
    private Point origin;

    /**
     * False until hotspots exist for the current frame; setFrame clears it so onDraw rebuilds
     * them, and loadFrame sets it after building them itself.
     */
    private boolean handlesReady = false;

    /**
     * Key for the slot centres in pointSampler and the first value sent to clickListener.
     */
    private int frameId;

    private IntPairCallbackG clickListener;

    private boolean editMode;

    private int strokeColor = Color.RED;

    private int strokeWidth = 10;

    /**
     * When true, onDraw neither builds nor draws hotspots, though onTouchEvent still tests the
     * existing handles list.
     */
    public boolean locked = false;

    private ObjectIndexCallbackG dispatcher;

    /**
     * Source of the per-frame slot centres, each an x and y pair.
     */
    private FrameData pointSampler;

    /**
     * Photo rect from the last draw, also used as the clip.
     */
    private Rect clipBounds;

    /**
     * Finished StrokePath objects in drawing order; undoStroke takes from the end.
     */
    public ArrayList strokes;

    public Paint strokePaint;

    /**
     * Strokes removed by undoStroke, restored last-first by redoStroke.
     */
    private ArrayList undoneStrokes;

    /**
     * Stroke in progress, drawn live with strokePaint after the stored strokes.
     */
    public Path currentPath;

    /**
     * Previous touch point, used as the control point of the next curve segment.
     */
    private float lastX;
    private float lastY;

    /**
     * Chains to the three-argument constructor, which does all paint and stroke setup.
     */
    public CollageCanvasView2(Context context) {
        this(context, null);

        this.context = context;

    }


    public CollageCanvasView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        this.context = context;

    }

    public CollageCanvasView2(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        this.context = context;

        // Each finished stroke gets its own copy of this paint, so these settings are only the
        // defaults for new strokes.
        pointSampler = new FrameData();
        strokePaint = new Paint();

        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);


        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(strokeColor);
        currentPath = new Path();
        strokes = new ArrayList<>();
        undoneStrokes = new ArrayList<>();


    }

    /**
     * Draws circles at the active touch points and a line between the first two.
     * @param canvas
     */
    private void drawTouchGuides(Canvas canvas) {

        // Nothing is drawn unless a pointer is down.
        if (!touchTracker.isDown()) return;

        guidePaint.setColor(Color.BLUE);
        guidePaint.setStrokeWidth(1);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setAntiAlias(true);

        float[] xs = touchTracker.getXs();
        float[] ys = touchTracker.getYs();
        float[] sizes = touchTracker.getPressures();

        // At most two points are shown, even when more pointers are down.
        int activePoints = Math.min(touchTracker.getPointerCount(), 2);


        for (int idx = 0; idx < activePoints; idx++) {
            // Radius is pressure times 40, so a pressure of 0.5 gives a 20-pixel circle.
            canvas.drawCircle(xs[idx], ys[idx], sizes[idx] * 20 * 2, guidePaint);
        }

        if (activePoints == 2) {
            guidePaint.setStrokeWidth(2);

            canvas.drawLine(xs[0], ys[0], xs[1], ys[1], guidePaint);

        }

    }

    private void finishStroke(MotionEvent event) {

        // Closes the stroke at the last point seen, since extendStroke only reaches midpoints.
        currentPath.lineTo(lastX, lastY);
        // The paint is copied so later setStrokeColor or setStrokeWidth calls change only new
        // strokes, not this one.
        strokes.add(new StrokePath(currentPath, strokeWidth, strokeColor, new Paint(strokePaint)));
        // Starting a fresh Path keeps the next startStroke reset from touching the Path just
        // handed to StrokePath.
        currentPath = new Path();
    }

    private void extendStroke(MotionEvent event) {

        // Curves to the midpoint of the last and new points with the last point as control, which
        // smooths the line: from (10,10) to an event at (20,30), the segment ends at (15,20).
        currentPath.quadTo(lastX, lastY, (event.getX() + lastX) / 2, (event.getY() + lastY) / 2);
        lastX = event.getX();
        lastY = event.getY();
    }

    private void startStroke(MotionEvent event) {

        // Reset discards whatever currentPath held before this touch.
        currentPath.reset();
        currentPath.moveTo(event.getX(), event.getY());
        lastX = event.getX();
        lastY = event.getY();
    }

    /**
     * Always returns 0.
     */
    public int setPhotoBitmap(Bitmap image) {
        this.photoBitmap = image;
        invalidate();
        return 0;
    }

    public Bitmap getPhotoBitmap() {
        return this.photoBitmap;
    }

    /**
     * Maps a relative point of the frame onto view coordinates of the photo.
     */
    public PointF mapToImage(Point p, float x, float y) {

        PointF o = new PointF();

        // Requires photoBitmap to be set, since its size is the scale divisor.
        Bitmap image = getPhotoBitmap();
        float dx = (float) p.x;
        float dy = (float) p.y;
        float imgHeight = (float) image.getHeight() / 1;
        float imgWidth = (float) image.getWidth() / 1;

        // Subtracts twice the top and left insets from p, truncated to int, then scales x and y by
        // the resulting size over the bitmap size and adds the inset back; with p = (1080,1920),
        // insets left 0 and top 300 and a 540x660 photo, (100,100) maps to (200,500).
        int ndy = (int) (dy - imageBounds.top * 2);
        int ndx = (int) (dx - imageBounds.left * 2);
        dx = ndx * 1f / imgWidth * 1f * x  + imageBounds.left;
        dy = y * (ndy * 1f / imgHeight * 1f) + imageBounds.top;
        o.x = dx;
        o.y = dy;
        return o;
    }

    @Override
    public Object hitTest(TouchState touch) {
        // The three passes give a fixed priority: any text sticker under the point beats any
        // StickerItem, and a sticker drawn above the photo beats one below it, whatever their list
        // positions; within a pass the last matching item wins, and null means nothing contains
        // the point.
        float touchX = touch.getX();
        float touchY = touch.getY();

        // Pass 1: text stickers

        {
            List items = this.items;
            int count = items.size();
            Object item;
            for (int pos = count - 1; pos >= 0; pos--) {
                item = items.get(pos);
                if (item instanceof TextSticker) {
                    if (((TextSticker) item).contains(touchX, touchY)) {
                        return item;
                    }
                }

            }
        }

        // Pass 2: stickers drawn above the photo

        {
            List items = this.items;
            int count = items.size();
            Object item;
            for (int pos = count - 1; pos >= 0; pos--) {
                item = items.get(pos);
                if (item instanceof StickerItem) {
                    if (((StickerItem) item).isSticker()) {
                        if (((StickerItem) item).contains(touchX, touchY)) {
                            return item;
                        }
                    }
                }

            }
        }

        // Pass 3: stickers drawn below the photo

        {
            List items = this.items;
            int count = items.size();
            Object item;
            for (int pos = count - 1; pos >= 0; pos--) {
                item = items.get(pos);
                if (item instanceof StickerItem) {
                    if (!((StickerItem) item).isSticker()) {
                        if (((StickerItem) item).contains(touchX, touchY)) {
                            return item;
                        }
                    }
                }

            }
        }

        return null;
    }

    public void setSelectionIndex(int i) {
    }


    /**
     * Only stores the frame and clears the hotspots; they are rebuilt on the next onDraw that has
     * a photo and is not locked, or by loadFrame.
     */
    public void setFrame(int frameId, Bitmap bitmap, Point o) {
        this.frameId = frameId;
        this.sourceBitmap = bitmap;
        this.origin = o;
        this.handles.clear();
        this.handlesReady = false;
    }

    /**
     * Acts only on the last item and expects at least one, since an empty list makes get(-1)
     * throw. With no region, only a StickerItem is loaded; with a region, the path goes only to a
     * StickerItem, and any other last item is cast to TextSticker and gets the region alone.
     */
    public void applyRegionEffect(Context context, RectF region, Path path) {
        Resources resources = context.getResources();
        int count = this.items.size();
        if (region == null) {
            if (this.items.get(count - 1) instanceof StickerItem) {
                ((StickerItem) this.items.get(count - 1)).load(resources);

            }
        }else if (path != null) {
            if (this.items.get(count - 1) instanceof StickerItem) {
                ((StickerItem) this.items.get(count - 1)).load(resources, region, path);

            }else {
                ((TextSticker) this.items.get(count - 1)).load(resources, region);

            }
        }else {
            if (this.items.get(count - 1) instanceof StickerItem) {
                ((StickerItem) this.items.get(count - 1)).load(resources, region);

            }else {
                ((TextSticker) this.items.get(count - 1)).load(resources, region);

            }
        }
    }

    /**
     * Loads resources into the last item only when isTail is true and that item is a StickerItem.
     */
    public void applyEffectIfLast(Context context, boolean isTail, int[] stickerSize) {
        Resources resources = context.getResources();
        int count = this.items.size();
        if (isTail) {
            if (this.items.get(count - 1) instanceof StickerItem) {
                ((StickerItem) this.items.get(count - 1)).load(resources);

            }
        }
    }

    /**
     * Rebuilds the hotspots of the given frame and replaces the photo.
     * @param bitmap
     * @param frameId
     */
    public void loadFrame(Bitmap bitmap, int frameId) {

        this.frameId = frameId;

        // The old photo is recycled only if it is not already recycled.
        if (photoBitmap != null) {
            if (!photoBitmap.isRecycled()) {
                photoBitmap.recycle();
                photoBitmap = null;
                System.gc();
            }
        }
        photoBitmap = bitmap;

        // The hotspots built below use origin, so setFrame must have run first.
        float[][] samples = pointSampler.getSlotCenters(this.frameId);


        List<Hotspot> hotspots = new ArrayList<>();

        for (int k = 0; k < samples.length; k++) {
            float x = samples[k][0];
            float y = samples[k][1];

            // Hotspots are mapped after the photo is swapped above, so they use the new photo's
            // size and the bounds from the last draw.
            PointF mapped = mapToImage(origin, x, y);
            Hotspot handle = new Hotspot(sourceBitmap, mapped.x, mapped.y);
            // Hotspot index is 1-based, so the first slot reports 1 to clickListener, while
            // markHandleDone expects list position 0 for it.
            handle.index = k +1;
            handle.total = samples.length;
            hotspots.add(handle);
        }

        // The old handles are replaced as a whole, and handlesReady keeps onDraw from adding a
        // second set.
        handles.clear();
        handles.addAll(hotspots);

        handlesReady = true;

        invalidate();

    }

    public void setClickListener(IntPairCallbackG listener) {
        this.clickListener = listener;
    }

    public void setDispatcher(ObjectIndexCallbackG dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void addItem(Object item) {
        items.add(item);
    }

    @Override
    public void onItemTouched(Object item, TouchState touch) {
        // dispatcher must be set before the first item touch arrives.
        dispatcher.onItemSelected(item, touch, -1);
    }

    @Override
    public void fillItemState(Object item, StickerEffect effect) {
        // Bit 2 of styleFlags chooses between the averaged-scale flag and the separate-scale flag
        // passed to set, and bit 1 sets the angle flag; with the default value 1 and scales 1.2
        // and 0.8, the effect gets the averaged flag true with average 1.0, the separate flag
        // false and the angle flag true.
        if (item instanceof TextSticker) {
            TextSticker sticker = (TextSticker) item;
            effect.set(sticker.getCenterX(), sticker.getCenterY(), (styleFlags & 2) == 0, (sticker.getScaleX() + sticker.getScaleY()) / 2, (styleFlags & 2) != 0, sticker.getScaleX(), sticker.getScaleY(), (styleFlags & 1) != 0, sticker.getAngle());

        }else if (item instanceof StickerItem) {
            // Only StickerItem arguments update selectedItem.
            selectedItem = (StickerItem) item;
            effect.set(selectedItem.getCenterX(), selectedItem.getCenterY(), (styleFlags & 2) == 0, (selectedItem.getScaleX() + selectedItem.getScaleY()) / 2, (styleFlags & 2) != 0, selectedItem.getScaleX(), selectedItem.getScaleY(), (styleFlags & 1) != 0, selectedItem.getAngle());

        }else {
            // Any item of neither type is cast to StickerItem here.
            selectedItem = (StickerItem) item;
            effect.set(selectedItem.getCenterX(), selectedItem.getCenterY(), (styleFlags & 2) == 0, (selectedItem.getScaleX() + selectedItem.getScaleY()) / 2, (styleFlags & 2) != 0, selectedItem.getScaleX(), selectedItem.getScaleY(), (styleFlags & 1) != 0, selectedItem.getAngle());

        }
    }

    public void setEditMode(boolean mode) {
        this.editMode = mode;
    }

    @Override
    public boolean updateItem(Object item, StickerEffect effect, TouchState touch) {
        // Kept so the touch guides follow the gesture.
        touchTracker.set(touch);
        boolean changed;
        if (item instanceof StickerItem) {
            changed = ((StickerItem) item).applyTransform(effect);
        }else {
            TextSticker sticker = (TextSticker) item;
            changed = sticker.applyTransform(effect);
        }
        // Redraws only when the item reports a change, so a false result leaves the screen as it
        // is.
        if (changed) {
            invalidate();
        }
        return changed;
    }

    public StickerEffect buildStyle(Object item) {
        // Same mapping as fillItemState, but filled into a new effect.
        StickerEffect effect = new StickerEffect();
        if (item instanceof TextSticker) {
            TextSticker sticker = (TextSticker) item;
            effect.set(sticker.getCenterX(), sticker.getCenterY(), (styleFlags & 2) == 0, (sticker.getScaleX() + sticker.getScaleY()) / 2, (styleFlags & 2) != 0, sticker.getScaleX(), sticker.getScaleY(), (styleFlags & 1) != 0, sticker.getAngle());

        }else if (item instanceof StickerItem) {
            // Like fillItemState, this also updates selectedItem.
            selectedItem = (StickerItem) item;
            effect.set(selectedItem.getCenterX(), selectedItem.getCenterY(), (styleFlags & 2) == 0, (selectedItem.getScaleX() + selectedItem.getScaleY()) / 2, (styleFlags & 2) != 0, selectedItem.getScaleX(), selectedItem.getScaleY(), (styleFlags & 1) != 0, selectedItem.getAngle());

        }else {
            selectedItem = (StickerItem) item;
            effect.set(selectedItem.getCenterX(), selectedItem.getCenterY(), (styleFlags & 2) == 0, (selectedItem.getScaleX() + selectedItem.getScaleY()) / 2, (styleFlags & 2) != 0, selectedItem.getScaleX(), selectedItem.getScaleY(), (styleFlags & 1) != 0, selectedItem.getAngle());

        }
        return effect;
    }

    public ArrayList getItems() {
        return items;
    }

    public void markHandleDone(int handleIndex) {
        // handleIndex is a list position, one less than the Hotspot index sent to clickListener; a
        // hidden handle is skipped in drawing and tapping but stays in the list.
        Hotspot sampleHandle = (Hotspot) handles.get(handleIndex);
        sampleHandle.hidden = true;
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        this.backgroundBitmap = bitmap;
        invalidate();
    }

    @Override
    public void bringToFront(Object item, TouchState touch) {
        touchTracker.set(touch);
        if (item != null) {
            // Moving the item to the end makes it draw last in its layer and be found first by
            // hitTest; a null item only updates the touch and redraws.
            items.remove(item);
            items.add(item);
        }
        invalidate();
    }

    public void undoStroke() {

        // Does nothing when there are no strokes; the removed stroke is kept for redoStroke.
        if (strokes.size() > 0) {
            StrokePath removedStroke = (StrokePath) strokes.remove(strokes.size() - 1);
            undoneStrokes.add(removedStroke);
            invalidate();
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void removeItem(Object item) {
        items.remove(item);
        invalidate();
    }

    public void redoStroke() {

        if (undoneStrokes.size() > 0) {
            StrokePath redoStroke = (StrokePath) undoneStrokes.remove(undoneStrokes.size() - 1);

            strokes.add(redoStroke);

            invalidate();
        }
    }

    public void setStrokeWidth(int width) {

        this.strokeWidth = width;
        // Affects only the live path and strokes finished later, since each stored stroke holds
        // its own paint copy.
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public  int getHandleCount() {
        return handles.size();
    }

    public void setStrokeColor(int val) {

        this.strokeColor = val;
        strokePaint.setColor(strokeColor);
        invalidate();

    }

    public void removeUnlockedImages() {
        // Removes every StickerItem drawn below the photo, leaving above-photo stickers and text
        // stickers. The i-- re-checks the same index after the list shifts left, so two such items
        // in a row are both removed.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof StickerItem) {
                if (!((StickerItem)items.get(i)).isSticker()) {
                    items.remove(i);
                    i--;
                }
            }

        }

    }

    public int getCount() {
        return count;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);


        // With no photo, the background is fitted and drawn alone here; its rect is computed again
        // below in any case.
        if (photoBitmap == null) {

            if (backgroundBitmap != null) {

                float imageWidth = backgroundBitmap.getWidth();
                float ratio = backgroundBitmap.getWidth() * 1f / backgroundBitmap.getHeight() * 1f;

                float imageHeight = getWidth() * 1f / ratio;
                float width = getWidth();

                // Fits the bitmap to the view width and centres it vertically; right and bottom
                // hold the same insets as left and top rather than edges.
                imageBounds.top = (getHeight() - imageHeight) / 2;
                imageBounds.bottom = (getHeight() - imageHeight) / 2;
                imageBounds.left = imageBounds.right = 0;

                // If the fitted height exceeds the view, fits the height instead and centres
                // horizontally: a 1000x2000 bitmap in a 1080x1920 view would first need 2160 px,
                // so it becomes 960x1920 with a left inset of 60.
                if (imageHeight > getHeight() * 1f) {

                    imageHeight = getHeight();
                    width = getHeight() * 1f * ratio;

                    imageBounds.left = (getWidth() - width) / 2;
                    imageBounds.right = (getWidth() - width) / 2;

                    imageBounds.top = 0;

                    imageBounds.bottom = 0;
                }

                Rect region = new Rect((int) imageBounds.left, (int) imageBounds.top, (int) (width + imageBounds.left), (int) (imageHeight + imageBounds.top));

                canvas.drawBitmap(backgroundBitmap, null, region, null);
            }
        }

        // The rect built from backgroundBitmap here is the one passed to every TextSticker draw in
        // both item loops.
        float imageWidth = backgroundBitmap.getWidth();
        float ratio = backgroundBitmap.getWidth() * 1f / backgroundBitmap.getHeight() * 1f;
        float imageHeight = getWidth() * 1f / ratio;
        float width = getWidth();

        imageBounds.top = (getHeight() - imageHeight) / 2;
        imageBounds.bottom = (getHeight() - imageHeight) / 2;
        imageBounds.left = imageBounds.right = 0;

        if (imageHeight > getHeight() * 1f) {

            imageHeight = getHeight();
            width = getHeight() * 1f * ratio;

            imageBounds.left = (getWidth() - width) / 2;
            imageBounds.right = (getWidth() - width) / 2;

            imageBounds.top = 0;

            imageBounds.bottom = 0;
        }

        Rect region = new Rect((int) imageBounds.left, (int) imageBounds.top, (int) (width + imageBounds.left), (int) (imageHeight + imageBounds.top));

        final int count = items.size();

        // items below the photo
        for (int i = 0; i < count; i++) {

            // TextSticker items are drawn in this loop and again after the photo.
            if (items.get(i) instanceof TextSticker) {

                TextSticker sticker = ((TextSticker) items.get(i));

                sticker.draw(canvas, region);

            }else if (items.get(i) instanceof StickerItem) {
                StickerItem image = ((StickerItem) items.get(i));

                if (!image.isSticker()) {
                    image.draw(canvas);
                }
            }

        }

        if (photoBitmap != null) {


            // imageBounds is refitted to the photo here, so mapToImage and any hotspots built
            // later use the photo's layout, not the background's.
            imageWidth = photoBitmap.getWidth();
            ratio = photoBitmap.getWidth() * 1f / photoBitmap.getHeight() * 1f;
            imageHeight = getWidth() * 1f / ratio;
            width = getWidth();

            imageBounds.top = (getHeight() - imageHeight) / 2;
            imageBounds.bottom = (getHeight() - imageHeight) / 2;
            imageBounds.left = imageBounds.right = 0;

            if (imageHeight > getHeight() * 1f) {

                imageHeight = getHeight();
                width = getHeight() * 1f * ratio;

                imageBounds.left = (getWidth() - width) / 2;
                imageBounds.right = (getWidth() - width) / 2;

                imageBounds.top = 0;

                imageBounds.bottom = 0;
            }

            clipBounds = new Rect((int) imageBounds.left, (int) imageBounds.top, (int) (width + imageBounds.left), (int) (imageHeight + imageBounds.top));

            // No save or restore surrounds this clip, so everything drawn after it, including
            // upper items, strokes and guides, is limited to the photo rect.
            canvas.clipRect(clipBounds);

            canvas.drawBitmap(photoBitmap, null, clipBounds, null);

            // The background is drawn over the photo, inside the same rect.
            if (backgroundBitmap != null) {
                canvas.drawBitmap(backgroundBitmap, null, clipBounds, null);
            }

            if (overlayBitmap != null) {
                canvas.drawBitmap(overlayBitmap, null, clipBounds, null);
            }

            // Builds hotspots once per frame, after the photo layout is known; a null sample array
            // leaves handlesReady false, so the next draw tries again.
            if (locked) {}else if (!handlesReady) {
                float[][] samples = pointSampler.getSlotCenters(frameId);
                if (samples == null) {}else {
                    for (int i = 0; i < samples.length; i++) {
                        float x = samples[i][0];
                        float y = samples[i][1];
                        PointF mapped = mapToImage(origin, x, y);
                        Hotspot handle = new Hotspot(sourceBitmap, mapped.x, mapped.y);
                        handle.index = i + 1;
                        handle.total = samples.length;
                        handles.add(handle);
                    }
                    handlesReady = true;
                }
            }

            // Locked hides all hotspots; hidden ones are skipped one by one.
            if (!locked) {
                for (int i = 0; i < handles.size(); i++) {
                    if (!((Hotspot) handles.get(i)).hidden) {
                        ((Hotspot) handles.get(i)).draw(canvas);
                    }
                }
            }
        }

        // items above the photo
        for(int index = 0; index < count; index++) {

            if (items.get(index) instanceof TextSticker) {

                TextSticker sticker = ((TextSticker) items.get(index));

                sticker.draw(canvas, region);

            }else if (items.get(index) instanceof StickerItem) {
                StickerItem image = ((StickerItem) items.get(index));

                // Only items whose isSticker is true are drawn above the photo.
                if (image.isSticker()) {
                    image.draw(canvas);
                }
            }

        }


        // Stored strokes keep their own paints, while the live path uses the current strokePaint.
        for (StrokePath drawn : (ArrayList<StrokePath>) strokes) {
            canvas.drawPath(drawn.getPath(), drawn.getPaint());
        }

        canvas.drawPath(currentPath, strokePaint);


        // Guides are on by default and drawn last, over everything else.
        if (showGuides) {
            drawTouchGuides(canvas);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean consumed;

        // Edit mode turns every touch into stroke drawing and consumes it, so neither gestures nor
        // hotspots are reached.
        if (editMode) {

            // Actions other than down, move and up change nothing but still cause a redraw.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:{
                    startStroke(event);
                    break;
                }
                case MotionEvent.ACTION_MOVE:{
                    extendStroke(event);

                    break;
                }
                case MotionEvent.ACTION_UP:{
                    finishStroke(event);
                    break;
                }
            }

            invalidate();

            consumed = true;
        }


        else {
            // Hotspots are checked only on a down, front to back; the first visible hit is sent to
            // clickListener with the frame id and its 1-based index, and the event is kept from
            // the gesture handler.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // Hotspot hits are tested in view coordinates, where they are drawn.
                float x = event.getX();
                float y = event.getY();

                for (int i = 0; i < handles.size(); i++) {

                    Hotspot sampleHandle = (Hotspot) handles.get(i);

                    if (sampleHandle == null) continue;

                    if (sampleHandle.contains(x, y) && !sampleHandle.hidden) {
                        clickListener.onHotspotTapped(frameId, sampleHandle.index);
                        return true;
                    }

                }
            }

            // Returns whatever the gesture handler reports as consumed.
            consumed = gestureHandler.onTouchEvent(event);

        }
        return consumed;
    }
}
