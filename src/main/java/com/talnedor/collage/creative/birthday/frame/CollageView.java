/*
 * Renders a collage page and routes its touches. onDraw fits the background and then the photo
 * into the view, keeping aspect ratio and storing the margins in bounds, and paints items in two
 * layers around the clipped photo, followed by hotspot markers, freehand strokes and touch guides.
 * One items list sets both paint order and reverse hit-test order, which hitTest and bringToFront
 * share. With editing on, touches build strokes that undo and redo move between two lists;
 * otherwise a down on a visible marker goes to the click listener and every other touch goes to
 * the GestureHandler built with this view. Markers are placed through mapPoint, which reads bounds
 * from the last draw and the origin that setupPage supplies.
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

public class CollageView extends View implements EditableItemHost
{
    /**
     * Receives this view as its host and gets every touch that is neither a stroke event nor a
     * marker tap.
     */
    private GestureHandler gestureHandler = new GestureHandler(this);
    private boolean showGuides = true;
    private Paint guidePaint = new Paint();
    /**
     * Margins of the last fitted image: top and left hold the margins, and bottom and right are
     * set to the same margins rather than the far edges. mapPoint reads it, so markers built
     * before the first draw use zero offsets.
     */
    public RectF bounds = new RectF();
    /**
     * Hotspot markers for the current page in slot order; a marker's list position is its index
     * minus one.
     */
    public ArrayList markers = new ArrayList();
    /**
     * True once markers exist for the current page; setupPage clears it so onDraw rebuilds them on
     * a later pass.
     */
    private boolean markersReady = false;
    /**
     * Last point of the stroke in progress; extendStroke uses it as the control point of the next
     * curve.
     */
    private float lastX;
    private float lastY;
    public Paint brushPaint;
    public Path currentPath;
    /**
     * Finished strokes in paint order; undo pops from the end into undoneStrokes and redo pushes
     * back from there.
     */
    public ArrayList strokes;
    private int brushColor = Color.RED;
    private int brushWidth = 10;
    public boolean markersHidden = false;
    private boolean editing;
    private Context context;
    private int pageIndex;
    private Point origin;
    private Bitmap photoBitmap;
    private Bitmap overlayBitmap;
    private Bitmap maskBitmap;
    private Rect clipRect;
    private StickerItem selectedSticker;
    private Bitmap backgroundBitmap;
    private ArrayList undoneStrokes;
    /**
     * Supplies the per-page slot centers that become markers.
     */
    private FrameData calculator;
    private IntPairCallbackF clickListener;
    private ObjectIndexCallbackF moveListener;
    private int count = 0;
    /**
     * Bit 0x2 picks which scale mode StickerEffect.set is told to use, averaged or separate x/y;
     * bit 0x1 is passed along with the angle. The default 1 sets only bit 0x1.
     */
    private int flags = 1;
    /**
     * Mixed TextSticker and StickerItem objects; order is paint order within each layer, and
     * hitTest walks it backwards.
     */
    private ArrayList items = new ArrayList<>();
    /**
     * Copy of the latest gesture touch state, refreshed by updateItem and bringToFront and drawn
     * as guides.
     */
    private TouchState touchPoints = new TouchState();

    /**
     * Chains to the three-argument constructor, which sets up the brush and stroke lists.
     */
    public CollageView(Context context)
    {
        this(context, null);
        this.context = context;
    }

    public CollageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public CollageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        this.calculator = new FrameData();
        this.brushPaint = new Paint();
        // The brush paint stays live: setBrushWidth and setBrushColor change it, and finishStroke
        // copies it so finished strokes keep their look.
        this.brushPaint.setStrokeWidth(this.brushWidth);
        this.brushPaint.setAntiAlias(true);
        this.brushPaint.setDither(true);
        this.brushPaint.setStyle(Paint.Style.STROKE);
        this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
        this.brushPaint.setStrokeCap(Paint.Cap.ROUND);
        this.brushPaint.setColor(this.brushColor);

        this.currentPath = new Path();

        this.strokes = new ArrayList();
        this.undoneStrokes = new ArrayList();
    }

    private void drawTouchPoints(Canvas canvas) {
        // Guides appear only while a pointer is down in the stored touch state.
        if (!this.touchPoints.isDown()) {
            return;
        }
        this.guidePaint.setColor(Color.BLUE);
        this.guidePaint.setStrokeWidth(1.0F);
        this.guidePaint.setStyle(Paint.Style.STROKE);
        this.guidePaint.setAntiAlias(true);

        float[] xs = this.touchPoints.getXs();
        float[] ys = this.touchPoints.getYs();
        float[] radii = this.touchPoints.getPressures();

        // Only the first two touch points are drawn
        int n = Math.min(this.touchPoints.getPointerCount(), 2);
        for (int i = 0; i < n; i++) {
            // Radius is 40 times the pressure value; a pressure of 0.5 gives a 20 px circle.
            canvas.drawCircle(xs[i], ys[i], 20.0F * radii[i] * 2, this.guidePaint);
        }
        if (n == 2) {
            this.guidePaint.setStrokeWidth(2.0F);
            canvas.drawLine(xs[0], ys[0], xs[1], ys[1], this.guidePaint);
        }
    }

    /**
     * Loads the resources of the newest item when enabled is true and that item is a StickerItem.
     * With enabled true the list must not be empty, because get(count - 1) runs first.
     */
    public void applyFlagEffect(Context context, boolean enabled, int[] stickerSize) {
        Resources res = context.getResources();
        int count = this.items.size();
        if ((enabled) && ((this.items.get(count - 1) instanceof StickerItem))) {
            StickerItem sticker = (StickerItem)this.items.get(count - 1);
            sticker.load(res);
        }
    }

    /**
     * Ends the path at the last point, stores it with a copy of the brush paint, and swaps in a
     * fresh Path so the next startStroke reset cannot clear the stored one.
     */
    private void finishStroke(MotionEvent event) {
        this.currentPath.lineTo(this.lastX, this.lastY);
        this.strokes.add(new StrokePath(this.currentPath, this.brushWidth, this.brushColor, new Paint(this.brushPaint)));

        this.currentPath = new Path();
    }

    /**
     * Smooths the line: the previous point is the control point and the curve ends halfway to the
     * new point. From (100,100) with the finger at (120,110), the segment ends at (110,105).
     */
    private void extendStroke(MotionEvent event) {
        this.currentPath.quadTo(this.lastX, this.lastY, (event.getX() + this.lastX) / 2.0F, (event.getY() + this.lastY) / 2.0F);

        this.lastX = event.getX();
        this.lastY = event.getY();
    }

    /**
     * Resets the shared path and anchors it at the down point.
     */
    private void startStroke(MotionEvent event) {
        this.currentPath.reset();
        this.currentPath.moveTo(event.getX(), event.getY());
        this.lastX = event.getX();
        this.lastY = event.getY();
    }

    public void setCurrentPage(int index)
    {
    }

    /**
     * Replaces the photo without recycling the old one or rebuilding markers, unlike loadPhoto,
     * and returns 0 in every case.
     */
    public int setPhotoBitmap(Bitmap bitmap) {
        this.photoBitmap = bitmap;
        invalidate();
        return 0;
    }

    /**
     * Picks by type before z-order: any TextSticker under the point wins, then a StickerItem whose
     * isSticker is true, then one whose isSticker is false. Each pass runs from the end of the
     * list, so the most recently added or raised item of that kind wins. Returns null when nothing
     * contains the point.
     */
    @Override
    public Object hitTest(TouchState touch) {
        float x = touch.getX();
        float y = touch.getY();

        int count = this.items.size();

        for (int i = count - 1; i >= 0; i--) {
            Object item = this.items.get(i);
            if ((item instanceof TextSticker) && 
                    (((TextSticker)item).contains(x, y))) {
                return item;
            }
        }

        for (int i = count - 1; i >= 0; i--) {
            Object item = this.items.get(i);
            if (((item instanceof StickerItem)) && 
                    (((StickerItem)item).isSticker()) && 
                    (((StickerItem)item).contains(x, y))) {
                return item;
            }
        }

        for (int i = count - 1; i >= 0; i--) {
            Object item = this.items.get(i);
            if (((item instanceof StickerItem)) && 
                    (!((StickerItem)item).isSticker()) && 
                    (((StickerItem)item).contains(x, y))) {
                return item;
            }
        }

        return null;
    }

    /**
     * Sets the page, mask and origin used for markers and drops the old markers; onDraw rebuilds
     * them on its next pass that has a photo.
     */
    public void setupPage(int pageIndex, Bitmap maskBitmap, Point origin) {
        this.pageIndex = pageIndex;
        this.maskBitmap = maskBitmap;
        this.origin = origin;
        this.markers.clear();
        this.markersReady = false;
    }

    public Bitmap getPhotoBitmap() {
        return this.photoBitmap;
    }

    // Scales a hotspot position by the origin's offset relative to the photo size and shifts it into the drawn bounds
    public PointF mapPoint(Point origin, float x, float y) {
        PointF result = new PointF();

        Bitmap bitmap = getPhotoBitmap();

        float fVx = origin.x;
        float fVy = origin.y;

        int bh = bitmap.getHeight() / 1;
        int bw = bitmap.getWidth() / 1;

        int vy = (int)(fVy - 2.0F * this.bounds.top);
        int vx = (int)(fVx - 2.0F * this.bounds.left);

        float fx = vx * 1.0F / bw * 1.0F;
        float fy = vy * 1.0F / bh * 1.0F;

        float rx = this.bounds.left + fx * x;
        float ry = this.bounds.top + fy * y;

        result.x = rx;
        result.y = ry;

        return result;
    }

    /**
     * Loads resources for the newest item, choosing the overload by what is given: no bounds loads
     * a StickerItem plainly, bounds plus a clip path passes both, and bounds alone passes only
     * bounds. A newest item that is not a StickerItem is cast to TextSticker and gets nothing when
     * bounds is null. The list must not be empty.
     */
    public void applyItemEffect(Context context, RectF bounds, Path clipPath)
    {
        Resources res = context.getResources();
        int count = this.items.size();
        if (bounds == null) {
            if ((this.items.get(count - 1) instanceof StickerItem)) {
                ((StickerItem)this.items.get(count - 1)).load(res);
            }

        }
        else if (clipPath != null) {
            if ((this.items.get(count - 1) instanceof StickerItem))
                ((StickerItem)this.items.get(count - 1)).load(res, bounds, clipPath);
            else
                ((TextSticker)this.items.get(count - 1)).load(res, bounds);
        }
        else if ((this.items.get(count - 1) instanceof StickerItem))
            ((StickerItem)this.items.get(count - 1)).load(res, bounds);
        else
            ((TextSticker)this.items.get(count - 1)).load(res, bounds);
    }

    /**
     * The photo is swapped first, so mapPoint scales the markers by the new photo's size.
     */
    public void loadPhoto(Bitmap bitmap, int pageIndex)
    {
        // The old photo is recycled only while still live, so the caller must not pass in the
        // bitmap already shown.
        this.pageIndex = pageIndex;

        if ((this.photoBitmap != null) && (!this.photoBitmap.isRecycled()))
        {
            this.photoBitmap.recycle();
            this.photoBitmap = null;
            System.gc();
        }

        this.photoBitmap = bitmap;
        // Markers are rebuilt at once from the slot centers; bounds still holds the margins of the
        // last draw, so positions follow that layout.
        float[][] points = this.calculator.getSlotCenters(this.pageIndex);
        List results = new ArrayList();

        for (int i = 0; i < points.length; i++) {
            float rx = points[i][0];
            float ry = points[i][1];

            PointF pt = mapPoint(this.origin, rx, ry);
            Hotspot marker = new Hotspot(this.maskBitmap, pt.x, pt.y);

            // index is 1-based and is what the click listener receives; total is the slot count.
            marker.index = (i + 1);
            marker.total = points.length;

            results.add(marker);
        }

        // Markers are swapped in only after all are built, and markersReady stops onDraw from
        // adding a second set.
        this.markers.clear();
        this.markers.addAll(results);
        this.markersReady = true;

        invalidate();
    }

    public void setClickListener(IntPairCallbackF callback)
    {
        this.clickListener = callback;
    }

    public void setMoveListener(ObjectIndexCallbackF callback)
    {
        this.moveListener = callback;
    }

    public void addItem(Object item)
    {
        this.items.add(item);
    }

    @Override
    public void onItemTouched(Object item, TouchState pts)
    {
        this.moveListener.onItemSelected(item, pts, -1);
    }

    @Override
    public void fillItemState(Object item, StickerEffect transform) {
        if ((item instanceof TextSticker)) {
            TextSticker ts = (TextSticker)item;
            transform.set(ts.getCenterX(), ts.getCenterY(), (this.flags & 0x2) == 0, (ts.getScaleX() + ts.getScaleY()) / 2.0F, (this.flags & 0x2) != 0, ts.getScaleX(), ts.getScaleY(), (this.flags & 0x1) != 0, ts.getAngle());
        }
        else if ((item instanceof StickerItem)) {
            this.selectedSticker = ((StickerItem)item);
            transform.set(this.selectedSticker.getCenterX(), this.selectedSticker.getCenterY(), (this.flags & 0x2) == 0, (this.selectedSticker.getScaleX() + this.selectedSticker.getScaleY()) / 2.0F, (this.flags & 0x2) != 0, this.selectedSticker.getScaleX(), this.selectedSticker.getScaleY(), (this.flags & 0x1) != 0, this.selectedSticker.getAngle());
        }
        else {
            this.selectedSticker = ((StickerItem)item);
            transform.set(this.selectedSticker.getCenterX(), this.selectedSticker.getCenterY(), (this.flags & 0x2) == 0, (this.selectedSticker.getScaleX() + this.selectedSticker.getScaleY()) / 2.0F, (this.flags & 0x2) != 0, this.selectedSticker.getScaleX(), this.selectedSticker.getScaleY(), (this.flags & 0x1) != 0, this.selectedSticker.getAngle());
        }
    }

    public void setEditing(boolean b)
    {
        this.editing = b;
    }

    @Override
    public boolean updateItem(Object item, StickerEffect transform, TouchState pts)
    {
        boolean result = false;
        this.touchPoints.set(pts);

        if ((item instanceof StickerItem))
            result = ((StickerItem)item).applyTransform(transform);
        else {
            result = ((TextSticker)item).applyTransform(transform);
        }
        if (result) {
            invalidate();
        }
        return result;
    }

    /**
     * Builds a new StickerEffect with the same seeding as fillItemState, including the
     * selectedSticker update.
     */
    public StickerEffect createTransform(Object item)
    {
        StickerEffect transform = new StickerEffect();
        if ((item instanceof TextSticker)) {
            TextSticker ts = (TextSticker)item;
            transform.set(ts.getCenterX(), ts.getCenterY(), (this.flags & 0x2) == 0, (ts.getScaleX() + ts.getScaleY()) / 2.0F, (this.flags & 0x2) != 0, ts.getScaleX(), ts.getScaleY(), (this.flags & 0x1) != 0, ts.getAngle());
        }
        else if ((item instanceof StickerItem)) {
            this.selectedSticker = ((StickerItem)item);
            transform.set(this.selectedSticker.getCenterX(), this.selectedSticker.getCenterY(), (this.flags & 0x2) == 0, (this.selectedSticker.getScaleX() + this.selectedSticker.getScaleY()) / 2.0F, (this.flags & 0x2) != 0, this.selectedSticker.getScaleX(), this.selectedSticker.getScaleY(), (this.flags & 0x1) != 0, this.selectedSticker.getAngle());
        }
        else {
            this.selectedSticker = ((StickerItem)item);
            transform.set(this.selectedSticker.getCenterX(), this.selectedSticker.getCenterY(), (this.flags & 0x2) == 0, (this.selectedSticker.getScaleX() + this.selectedSticker.getScaleY()) / 2.0F, (this.flags & 0x2) != 0, this.selectedSticker.getScaleX(), this.selectedSticker.getScaleY(), (this.flags & 0x1) != 0, this.selectedSticker.getAngle());
        }
        return transform;
    }

    public ArrayList getItems()
    {
        return this.items;
    }

    /**
     * index is the list position, one less than the marker's own index.
     */
    public void hideMarker(int index)
    {
        ((Hotspot)this.markers.get(index)).hidden = true;
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        this.backgroundBitmap = bitmap;
        invalidate();
    }

    @Override
    public void bringToFront(Object item, TouchState pts) {
        this.touchPoints.set(pts);

        if (item != null) {
            this.items.remove(item);
            this.items.add(item);
        }
        invalidate();
    }

    /**
     * Moves the newest finished stroke onto the redo list; with no strokes it does nothing.
     */
    public void undo() {
        if (this.strokes.size() > 0) {
            this.undoneStrokes.add(this.strokes.remove(this.strokes.size() - 1));
            invalidate();
        }
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void removeItem(Object item)
    {
        this.items.remove(item);
        invalidate();
    }

    /**
     * Restores the most recently undone stroke; with nothing undone it does nothing.
     */
    public void redo() {
        if (this.undoneStrokes.size() > 0) {
            this.strokes.add(this.undoneStrokes.remove(this.undoneStrokes.size() - 1));
            invalidate();
        }
    }

    /**
     * Changes the live brush, which also restyles the stroke in progress because that stroke is
     * drawn with brushPaint; finished strokes keep their copied paint.
     */
    public void setBrushWidth(int width) {
        this.brushWidth = width;
        this.brushPaint.setStrokeWidth(this.brushWidth);
        invalidate();
    }

    public int getMarkerCount()
    {
        return this.markers.size();
    }

    public void setBrushColor(int color) {
        this.brushColor = color;
        this.brushPaint.setColor(this.brushColor);
        invalidate();
    }

    /**
     * Removes every StickerItem whose isSticker is false, the layer drawn under the photo. The
     * index steps back after each removal because later items shift left, and no redraw is
     * requested.
     */
    public void removeUnlockedItems()
    {
        int i = 0;
        for (i = 0; i < this.items.size(); i++)
            if (((this.items.get(i) instanceof StickerItem)) && 
                    (!((StickerItem)this.items.get(i)).isSticker())) {
                this.items.remove(i);
                i--;
            }
    }

    public int getCount()
    {
        return this.count;
    }

    @SuppressLint("DrawAllocation")
	@Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float bw;
        float bh;
        float ratio;
        float w;
        float h;
        // A 1000x500 image in a 1080x1920 view gives ratio 2, height 540 and a top margin of 690.
        // A 500x1000 image would need height 2160, so it is fit to height 1920 and width 960 with
        // a left margin of 60.
        if ((this.photoBitmap == null) && (this.backgroundBitmap != null))  {
            bw = this.backgroundBitmap.getWidth();
            bh = this.backgroundBitmap.getHeight();
            ratio = bw * 1.0F / bh * 1.0F;

            h = getWidth() * 1.0F / ratio;
            w = getWidth();

            this.bounds.top = ((getHeight() - h) / 2.0F);
            this.bounds.bottom = ((getHeight() - h) / 2.0F);
            this.bounds.left = this.bounds.right = 0.0F;

            if (h > getHeight() * 1.0F) {
                h = getHeight();
                w = getHeight() * 1.0F * ratio;

                this.bounds.left = ((getWidth() - w) / 2.0F);
                this.bounds.right = ((getWidth() - w) / 2.0F);

                this.bounds.top = 0.0F;
                this.bounds.bottom = 0.0F;
            }

            Rect dstRect = new Rect((int)this.bounds.left, (int)this.bounds.top, (int)(w + this.bounds.left), (int)(h + this.bounds.top));

            canvas.drawBitmap(this.backgroundBitmap, null, dstRect, null);
        }

        // Fit the background into the view, keeping its aspect ratio
        float bw1 = this.backgroundBitmap.getWidth();
        float bh1 = this.backgroundBitmap.getHeight();
        float ratio1 = bw1 * 1.0F / bh1 * 1.0F;
        float h1 = getWidth() * 1.0F / ratio1;
        float w1 = getWidth();

        this.bounds.top = ((getHeight() - h1) / 2.0F);
        this.bounds.bottom = ((getHeight() - h1) / 2.0F);
        this.bounds.left = this.bounds.right = 0.0F;

        if (h1 > getHeight() * 1.0F) {
            h1 = getHeight();
            w1 = getHeight() * 1.0F * ratio1;

            this.bounds.left = ((getWidth() - w1) / 2.0F);
            this.bounds.right = ((getWidth() - w1) / 2.0F);

            this.bounds.top = 0.0F;
            this.bounds.bottom = 0.0F;
        }

        // bgRect is the background's fitted rect, and every TextSticker draws against it.
        Rect bgRect = new Rect((int)this.bounds.left, (int)this.bounds.top, (int)(w1 + this.bounds.left), (int)(h1 + this.bounds.top));
        int i;
        // itemCount is read once, so both item loops use the same list length.
        int itemCount = this.items.size();

        // Items below the photo
        for (i = 0; i < itemCount; i++) {
            // TextSticker items are drawn in this loop and again in the upper loop.
            if ((this.items.get(i) instanceof TextSticker))
                ((TextSticker)this.items.get(i)).draw(canvas, bgRect);
            else if (((this.items.get(i) instanceof StickerItem)) && 
                    (!((StickerItem)this.items.get(i)).isSticker())) {
                ((StickerItem)this.items.get(i)).draw(canvas);
            }
        }

        // The photo's fit overwrites bounds, so mapPoint and any marker rebuild follow the photo
        // rather than the background.
        if (this.photoBitmap != null) {
            bw1 = this.photoBitmap.getWidth();
            bh1 = this.photoBitmap.getHeight();
            ratio1 = bw1 * 1.0F / bh1 * 1.0F;

            h1 = getWidth() * 1.0F / ratio1;
            w1 = getWidth();

            this.bounds.top = ((getHeight() - h1) / 2.0F);
            this.bounds.bottom = ((getHeight() - h1) / 2.0F);
            this.bounds.left = this.bounds.right = 0.0F;

            if (h1 > getHeight() * 1.0F) {
                h1 = getHeight();
                w1 = getHeight() * 1.0F * ratio1;

                this.bounds.left = ((getWidth() - w1) / 2.0F);
                this.bounds.right = ((getWidth() - w1) / 2.0F);

                this.bounds.top = 0.0F;
                this.bounds.bottom = 0.0F;
            }

            this.clipRect = new Rect((int)this.bounds.left, (int)this.bounds.top, (int)(w1 + this.bounds.left), (int)(h1 + this.bounds.top));

            // The clip is never restored, so everything drawn after it in this pass, including the
            // upper items, strokes and guides, stays inside the photo rect.
            canvas.clipRect(this.clipRect);

            canvas.drawBitmap(this.photoBitmap, null, this.clipRect, null);

            if (this.backgroundBitmap != null) {
                // Drawn over the photo in the same rect, so the photo shows only where the
                // background is transparent.
                canvas.drawBitmap(this.backgroundBitmap, null, this.clipRect, null);
            }

            if (this.overlayBitmap != null) {
                canvas.drawBitmap(this.overlayBitmap, null, this.clipRect, null);
            }

            if (!this.markersHidden) {
                // Rebuild after setupPage; a null slot list leaves markersReady false, so the next
                // draw tries again.
                if (!this.markersReady) {
                    float[][] points = this.calculator.getSlotCenters(this.pageIndex);
                    if (points != null) {
                        for (int j = 0; j < points.length; j++) {
                            float rx = points[j][0];
                            float ry = points[j][1];

                            PointF pt = mapPoint(this.origin, rx, ry);
                            Hotspot marker = new Hotspot(this.maskBitmap, pt.x, pt.y);

                            marker.index = (j + 1);
                            marker.total = points.length;

                            this.markers.add(marker);
                        }
                        this.markersReady = true;
                    }
                }

                if (!this.markersHidden) {
                    for (i = 0; i < this.markers.size(); i++) {
                        if (!((Hotspot)this.markers.get(i)).hidden) {
                            ((Hotspot)this.markers.get(i)).draw(canvas);
                        }
                    }
                }

            }

        }

        // Items above the photo
        for (i = 0; i < itemCount; i++) {
            if ((this.items.get(i) instanceof TextSticker))
                ((TextSticker)this.items.get(i)).draw(canvas, bgRect);
            else if (((this.items.get(i) instanceof StickerItem)) && 
                    (((StickerItem)this.items.get(i)).isSticker())) {
                ((StickerItem)this.items.get(i)).draw(canvas);
            }
        }

        // Finished strokes use their stored paint, while the stroke in progress uses the live
        // brush.
        for (i = 0; i < this.strokes.size(); i++) {
            StrokePath stroke = (StrokePath)this.strokes.get(i);
            canvas.drawPath(stroke.getPath(), stroke.getPaint());
        }
        canvas.drawPath(this.currentPath, this.brushPaint);
        if (this.showGuides) {
            drawTouchPoints(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
	@Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean consumed = false;
        int action = event.getAction();
        // In editing mode every event is consumed and redraws; only DOWN, MOVE and UP change the
        // stroke, and other actions such as extra pointers just redraw.
        if (this.editing) {
            switch (action) {
                case MotionEvent.ACTION_UP:
                    finishStroke(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    extendStroke(event);
                    break;
                case MotionEvent.ACTION_DOWN:
                    startStroke(event);
                    break;
            }
            invalidate();
            consumed = true;
        } else {
            // Markers are tested in view coordinates; the first
            // visible hit consumes the event, so the gesture handler never sees that touch.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float rx = event.getX();
                float ry = event.getY();
                for (int i = 0; i < this.markers.size(); i++) {
                    Hotspot marker = (Hotspot)this.markers.get(i);

                    if ((marker != null) && 
                            (marker.contains(rx, ry)) && (!marker.hidden)) {
                        // Reports the page and the 1-based marker index; the click listener must
                        // be set.
                        this.clickListener.onHotspotTapped(this.pageIndex, marker.index);

                        return true;
                    }
                }
            }

            // Every other touch, including downs that miss all markers, goes to the gesture
            // handler, whose result is returned.
            consumed = this.gestureHandler.onTouchEvent(event);
        }
        return consumed;
    }
}
