/*
 * Drives the collage canvas views under Robolectric with native graphics. Each test builds a view,
 * lays it out display-sized and draws it once with show, then feeds it synthetic MotionEvents from
 * event. It then checks listener callbacks, item centres, scales and angles, drawn pixels and the
 * stroke history. The fields tapped and tapTouch are written only by the dispatcher that
 * frameCanvas installs, so a test reads them after a touch to learn which item, if any, was
 * reported. Every test shows its view before touching it, since hit areas and markers follow the
 * laid-out size.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The canvas views as the editors drive them: "+" taps, photos in slots, gestures and strokes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasViewTest {
    /**
     * The Robolectric application, used both to construct the views and to decode the app's
     * drawables.
     */
    private Context context;
    /**
     * Screen size in pixels; every view is measured to exactly this and it is passed to setFrame
     * and the point-mapping methods.
     */
    private Point display;
    /**
     * Last item the dispatcher reported; JUnit builds a fresh instance per test, so it stays null
     * until the first report in that test.
     */
    private Object tapped;
    /**
     * Touch object handed over with the last reported item, kept so a test can check that later
     * taps do not change it.
     */
    private TouchState tapTouch;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        display = new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * A w by h ARGB_8888 bitmap filled with one colour; with Color.TRANSPARENT every pixel is
     * fully clear.
     */
    private static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private Bitmap decode(int id) {
        return BitmapFactory.decodeResource(context.getResources(), id);
    }

    /** Lays the view out at (0, top), display-sized, and draws it once, as a screen does. */
    private Bitmap show(View view, int top) {
        // EXACTLY specs force the view to the display size whatever it would ask for, so all views
        // under test get the same width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(display.x, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.y, View.MeasureSpec.EXACTLY));
        // Only the view's position in its parent moves with top; drawing still uses the view's own
        // coordinates starting at (0, 0).
        view.layout(0, top, display.x, top + display.y);
        Bitmap bitmap = Bitmap.createBitmap(display.x, display.y, Bitmap.Config.ARGB_8888);
        // Drawing into an offscreen bitmap yields pixels in view coordinates, independent of top.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** An event at view points (x0, y0[, x1, y1]), seen on a screen where the view's top is at top. */
    static MotionEvent event(int action, int top, float... xy) {
        // One pointer per (x, y) pair; a trailing odd value would be dropped by the integer
        // division.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indices, so an action carrying pointer index 1 also refers
            // to id 1.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            // Adds top so the event starts in screen coordinates, e.g. view point (50, 20) with
            // top 100 becomes y 120.
            coords[i].y = xy[2 * i + 1] + top;
            coords[i].pressure = 1;
        }
        long now = SystemClock.uptimeMillis();
        // The trailing arguments set meta state, button state, x and y precision 1, device id,
        // edge flags, source and flags, all zero except the precisions.
        MotionEvent e = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        // Shifting back by -top makes getY return the view point again (120 back to 20) while the
        // raw position still reflects the screen.
        e.offsetLocation(0, -top);
        return e;
    }

    private static void tap(View view, float x, float y) {
        // A tap is a down and an up at the same point with no move between, in an unshifted view.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, x, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 0, x, y));
    }

    /** CollageEditorActivity5's canvas on frame_a_1, with the "+" icon and a texture. */
    private FrameCanvasView frameCanvas() {
        FrameCanvasView view = new FrameCanvasView(context);
        // The event type argument is ignored; only the item and its touch are recorded.
        view.setEventDispatcher((item, touch, type) -> {
            tapped = item;
            tapTouch = touch;
        });
        view.setFrame(R.drawable.frame_a_1, decode(R.drawable.btn_add_photo), display);
        // The frame picture goes in front and a 480 by 480 yellow texture behind it.
        view.setForegroundImage(decode(R.drawable.frame_a_1));
        view.setBackgroundImage(solid(480, 480, Color.YELLOW));
        return view;
    }

    @Test
    public void tappingAPlusReportsTheFrameAndItsOneBasedSlot() {
        // got[0] receives the frame id and got[1] the slot number from each listener call.
        int[] got = new int[2];
        // The canvas sits 100 px below the top of the screen; the taps are on the drawn markers.
        FrameCanvasView canvas = frameCanvas();
        canvas.setHotspotListener((frame, slot) -> { got[0] = frame; got[1] = slot; });
        show(canvas, 100);
        // Slot centres are in frame-picture pixels; index 1 is the second slot, which the listener
        // must report as 2 because slots are numbered from one.
        float[] c = new FrameData().getSlotCenters(R.drawable.frame_a_1)[1];
        PointF p = canvas.mapToImage(display, c[0], c[1]);
        // The view sits at top 100 while the point is given in view coordinates, so these
        // assertions hold only if the hit test resolves the marker from the view-relative
        // position.
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, p.x, p.y));
        assertEquals(R.drawable.frame_a_1, got[0]);
        assertEquals(2, got[1]);

        // CollageEditorActivity4's canvas, on its second frame (three windows).
        DrawingCollageView drawing = new DrawingCollageView(context);
        drawing.setFrameClickListener((frame, slot) -> { got[0] = frame; got[1] = slot; });
        // DrawingCollageView names the same steps differently: setImageBitmap takes the frame
        // picture and setOverlayBitmap the texture.
        drawing.setFrame(R.drawable.frame_a_2, decode(R.drawable.btn_add_photo), display);
        drawing.setImageBitmap(decode(R.drawable.frame_a_2));
        drawing.setOverlayBitmap(solid(480, 480, Color.YELLOW));
        show(drawing, 0);
        // Index 2 is the third window, reported as slot 3.
        c = new FrameData().getSlotCenters(R.drawable.frame_a_2)[2];
        p = drawing.mapPoint(display, c[0], c[1]);
        drawing.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, p.x, p.y));
        assertEquals(R.drawable.frame_a_2, got[0]);
        assertEquals(3, got[1]);

        // A filled slot's marker no longer answers.
        got[1] = 0;
        // The argument is the zero-based index, so 2 hides the very marker that was just reported
        // as slot 3.
        drawing.hideHotspot(2);
        drawing.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, p.x, p.y));
        assertEquals(0, got[1]);
    }

    @Test
    public void aWideFrameOverATallTextureIsDrawnFromTheLeftEdge() {
        // The texture fits the view's height, so it is centred with a left inset; the frame fits
        // the width, so it starts at the left edge.
        Bitmap tall = solid(100, 400, Color.TRANSPARENT), wide = solid(400, 100, Color.RED);
        Bitmap add = decode(R.drawable.btn_add_photo);
        int frame = R.drawable.frame_a_1;
        CollageCanvasView collageCanvas = new CollageCanvasView(context);
        collageCanvas.setLayout(frame, add, display);
        collageCanvas.setBackground(tall);
        collageCanvas.setPhoto(wide);
        CollageCanvasView2 collageCanvas2 = new CollageCanvasView2(context);
        collageCanvas2.setFrame(frame, add, display);
        collageCanvas2.setOverlayBitmap(tall);
        collageCanvas2.setPhotoBitmap(wide);
        CollageView collageView = new CollageView(context);
        collageView.setupPage(frame, add, display);
        collageView.setBackgroundBitmap(tall);
        collageView.setPhotoBitmap(wide);
        DrawingCollageView drawingCollage = new DrawingCollageView(context);
        drawingCollage.setFrame(frame, add, display);
        drawingCollage.setOverlayBitmap(tall);
        drawingCollage.setImageBitmap(wide);
        DrawingFrameView drawingFrame = new DrawingFrameView(context);
        drawingFrame.setFrame(frame, add, display);
        drawingFrame.setFrameBitmap(tall);
        drawingFrame.setPhotoBitmap(wide);
        FrameCanvasView frameView = frameCanvas();
        frameView.setBackgroundImage(tall);
        frameView.setForegroundImage(wide);
        // Every canvas class must pass the same pixel check; the simple class name in the message
        // shows which one failed.
        for (View view : new View[] { collageCanvas, collageCanvas2, collageView, drawingCollage, drawingFrame, frameView }) {
            assertEquals(view.getClass().getSimpleName(), Color.RED, show(view, 0).getPixel(1, display.y / 2));
        }
    }

    @Test
    public void aPhotoIsClippedToItsSlotAndOnlyAnswersThere() {
        FrameCanvasView canvas = frameCanvas();
        show(canvas, 0);
        Path slot = new Path();
        // A 100 by 100 square slot from (20, 20) to (120, 120), whose centre is (70, 70).
        slot.addRect(20, 20, 120, 120, Path.Direction.CW);
        // A 50 by 100 red photo, half as wide as the slot and as tall as it.
        StickerItem photo = new StickerItem(solid(50, 100, Color.RED), context.getResources());
        canvas.addItem(photo);
        // The rect here has zero size and lies outside the slot, so the expected results show that
        // placement follows the slot path.
        canvas.applyToItem(context, new RectF(300, 300, 300, 300), slot);

        // Centred on the slot, scaled to cover it (100 x 200), and cut to it.
        assertEquals(70, photo.getCenterX(), 0.01);
        // Covering needs max(100 / 50, 100 / 100) = 2, giving 100 by 200 centred at (70, 70),
        // which spans y from -30 to 170 before clipping.
        assertEquals(2, photo.getScaleX(), 0.01);
        Bitmap drawn = solid(200, 200, Color.TRANSPARENT);
        photo.draw(new Canvas(drawn));
        assertEquals(Color.RED, drawn.getPixel(70, 110));
        // y 150 is still inside the scaled photo (up to 170) but below the slot's bottom edge at
        // 120, so it must be cut away.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(70, 150));

        // The clip also limits hits: a tap where the photo's bitmap extends but the slot does not
        // is not reported.
        tap(canvas, 70, 150);
        assertNull(tapped);
        tap(canvas, 70, 110);
        assertSame(photo, tapped);
    }

    @Test
    public void fingersDragScaleAndTurnAnItemAndATapReportsIt() {
        FrameCanvasView canvas = frameCanvas();
        show(canvas, 0);
        StickerItem emoji = new StickerItem(solid(40, 40, Color.GREEN), context.getResources());
        canvas.addItem(emoji);
        emoji.setSticker(true);
        // Its resulting centre is the starting point for all the gestures below.
        canvas.applyToLast(context, true, null);
        float x = emoji.getCenterX(), y = emoji.getCenterY();

        // One finger drags it; a drag is no tap.
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, x, y));
        // A one-finger move of (50, 30) must shift the centre by exactly the same amount.
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 0, x + 50, y + 30));
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 0, x + 50, y + 30));
        assertEquals(x + 50, emoji.getCenterX(), 0.01);
        assertEquals(y + 30, emoji.getCenterY(), 0.01);
        // Motion between down and up means the gesture counts as a drag, so no item is reported.
        assertNull(tapped);
        x += 50;
        y += 30;

        // Two fingers 20 px apart across, then 40 px apart upright: twice the size, a quarter turn.
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, x - 10, y));
        // The pointer index goes into the action bits; index 1 is the second finger just added.
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, x - 10, y, x + 10, y));
        // This first move repeats the pointer-down positions and should only set the two-finger
        // starting state.
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 0, x - 10, y, x + 10, y));
        // The fingers go from 20 px apart horizontally to 40 px apart vertically: 40 / 20 gives
        // scale 2, and 0 to 90 degrees gives a turn of PI / 2.
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 0, x, y - 20, x, y + 20));
        assertEquals(2, emoji.getScaleX(), 0.01);
        assertEquals(Math.PI / 2, emoji.getAngle(), 0.01);
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, x, y - 20, x, y + 20));
        canvas.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 0, x, y - 20));
        assertNull(tapped);

        // A tap reports the item with a touch of its own, which later touches leave alone.
        tap(canvas, x, y);
        assertSame(emoji, tapped);
        // The reference is kept so that, after the next tap, it can show that each tap reports its
        // own touch object rather than updating a shared one.
        TouchState touch = tapTouch;
        assertEquals(x, touch.getX(), 0.01);
        tap(canvas, x + 10, y);
        assertEquals(x + 10, tapTouch.getX(), 0.01);
        assertEquals(x, touch.getX(), 0.01);

        // The touch guides are gone once the finger is up.
        Bitmap drawn = show(canvas, 0);
        // Any Color.BLUE pixel on the whole drawn canvas counts as a guide left on screen; none
        // may remain once the finger is up.
        int blue = 0;
        for (int i = 0; i < display.x; i++) {
            for (int j = 0; j < display.y; j++) {
                blue += drawn.getPixel(i, j) == Color.BLUE ? 1 : 0;
            }
        }
        assertEquals(0, blue);
    }

    @Test
    public void strokesUndoAndRedoKeepingTheirOwnColour() {
        FrameCanvasView canvas = frameCanvas();
        show(canvas, 0);
        // In draw mode, touches add strokes instead of moving items.
        canvas.setDrawMode(true);
        for (int i = 0; i < 2; i++) {
            // Two horizontal strokes at y 100 and y 150, each made of a down, a move and an up.
            canvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 10, 100 + i * 50));
            canvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 200, 100 + i * 50));
            canvas.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 0, 200, 100 + i * 50));
            // The colour changes only after each stroke ends, so the first stroke must keep the
            // starting colour (asserted red) and the second must be blue.
            canvas.setStrokeColor(Color.BLUE);
        }
        assertEquals(2, canvas.strokes.size());
        canvas.undo();
        assertEquals(1, canvas.strokes.size());
        // Redo brings back the stroke that undo removed, and the assertions below show it keeps
        // its own paint colour.
        canvas.redo();
        assertEquals(2, canvas.strokes.size());
        assertEquals(Color.RED, ((StrokePath) canvas.strokes.get(0)).getPaint().getColor());
        assertEquals(Color.BLUE, ((StrokePath) canvas.strokes.get(1)).getPaint().getColor());
        // Strokes are stored separately from items, so drawing adds nothing to getItems.
        assertTrue(canvas.getItems().isEmpty());
    }
}
