package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** CollageEditorActivity, reached from Home's second category, and its jobs on its own frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorActivityTest {
    private static final int RED = Color.RED, BLUE = Color.BLUE;
    // FrameIds2: even positions have two windows, odd positions three.
    private static final int TWO = FrameIds2.frameIds[0], THREE = FrameIds2.frameIds[1];
    private Application app;
    private ActivityController<CollageEditorActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The editor as FrameItemListener2 starts it, drawn once as the screen would be. */
    private CollageEditorActivity open(int frame) {
        Intent intent = new Intent(app, CollageEditorActivity.class).putExtra("frame", frame).putExtra("type", 0);
        controller = Robolectric.buildActivity(CollageEditorActivity.class, intent).setup();
        draw(controller.get());
        return controller.get();
    }

    private static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A picture on external storage, left half one colour and right half another. */
    private static String photo(String name, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                bitmap.setPixel(x, y, x < 50 ? left : right);
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static MotionEvent event(int action, float... xy) {
        return CanvasViewTest.event(action, 0, xy);
    }

    private static void tap(CollageEditorActivity a, PointF p) {
        a.stickerCanvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, p.x, p.y));
        a.stickerCanvas.dispatchTouchEvent(event(MotionEvent.ACTION_UP, p.x, p.y));
    }

    private static void drag(CollageEditorActivity a, PointF from, float dx, float dy) {
        a.stickerCanvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from.x, from.y));
        a.stickerCanvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, from.x + dx / 2, from.y + dy / 2));
        a.stickerCanvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, from.x + dx, from.y + dy));
        a.stickerCanvas.dispatchTouchEvent(event(MotionEvent.ACTION_UP, from.x + dx, from.y + dy));
    }

    /** A point of the frame picture (its pixels) on the canvas. */
    private static PointF onCanvas(CollageEditorActivity a, float x, float y) {
        return a.stickerCanvas.mapToImage(a.getScreenSize(), x, y);
    }

    private static PointF slot(CollageEditorActivity a, int frame, int slot) {
        float[] centre = new FrameData().getSlotCenters(frame)[slot];
        return onCanvas(a, centre[0], centre[1]);
    }

    private static List<StickerItem> photos(CollageEditorActivity a) {
        List<StickerItem> photos = new ArrayList<StickerItem>();
        for (Object item : a.stickerCanvas.getItems()) {
            if (item instanceof StickerItem && !((StickerItem) item).isSticker()) {
                photos.add((StickerItem) item);
            }
        }
        return photos;
    }

    private static int stickers(CollageEditorActivity a) {
        return a.stickerCanvas.getItems().size() - photos(a).size();
    }

    private static void waitForProgressToClose(int photos, CollageEditorActivity a) throws Exception {
        TestSupport.waitFor(() -> photos(a).size() == photos && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the slot's "+" and picks the picture, as GalleryActivity returns it. */
    private static void addPhoto(CollageEditorActivity a, int frame, int slot, String path) throws Exception {
        int before = photos(a).size();
        tap(a, slot(a, frame, slot));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", path));
        waitForProgressToClose(before + 1, a);
    }

    /** Opens a tool's panel from the tool bar. */
    private static View openPanel(CollageEditorActivity a, int tool, int panel) {
        a.findViewById(tool).performClick();
        View view = a.findViewById(panel);
        assertEquals(View.VISIBLE, view.getVisibility());
        return view;
    }

    private static void addEmoji(CollageEditorActivity a, int categoryButton) {
        a.findViewById(R.id.imageViewSticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(categoryButton).performClick();
        a.emojiAdapter.getView(0, null, (GridView) dialog.findViewById(R.id.gv_emoji)).performClick();
        assertFalse(dialog.isShowing());
    }

    private static void clickPalette(GridView grid, String colour) {
        int i = java.util.Arrays.asList(EmojiData.colors).indexOf(colour);
        grid.getAdapter().getView(i, null, grid).performClick();
    }

    /** Presses OK on the colour picker that is showing; it starts at red. */
    private static void pickColour() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int pixel(CollageEditorActivity a, PointF p) {
        return draw(a).getPixel((int) p.x, (int) p.y);
    }

    private static RectF bounds(StickerItem item) {
        RectF r = new RectF();
        item.getRegion().computeBounds(r, true);
        return r;
    }

    private static RectF slotBounds(CollageEditorActivity a, int frame, int slot) {
        float[][] polygon = FrameData.getSlotPaths(frame)[slot];
        PointF topLeft = onCanvas(a, polygon[0][0], polygon[0][1]);
        PointF bottomRight = onCanvas(a, polygon[2][0], polygon[2][1]);
        return new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
    }

    private static void assertNear(RectF expected, RectF actual) {
        assertEquals(expected.left, actual.left, 1.5f);
        assertEquals(expected.top, actual.top, 1.5f);
        assertEquals(expected.right, actual.right, 1.5f);
        assertEquals(expected.bottom, actual.bottom, 1.5f);
    }

    @Test
    public void homesSecondCategoryOpensItsGridAndAFrameOpensTheEditorOnIt() {
        // Offline: Home fetches no app list.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_category_2).performClick();
        Intent toGrid = shadowOf(home).getNextStartedActivity();
        assertEquals(FrameGridActivity2.class.getName(), toGrid.getComponent().getClassName());

        FrameGridActivity2 grid = Robolectric.buildActivity(FrameGridActivity2.class, toGrid).setup().get();
        GridView frames = (GridView) grid.findViewById(R.id.gv_frame);
        assertEquals(FrameIds2.frameIds.length, frames.getAdapter().getCount());
        frames.performItemClick(null, 1, 1);
        Intent toEditor = shadowOf(grid).getNextStartedActivity();
        assertEquals(CollageEditorActivity.class.getName(), toEditor.getComponent().getClassName());
        assertEquals(THREE, toEditor.getIntExtra("frame", 0));

        // Job 1: the tapped frame, a "+" on each of its three slots, a texture on the frame body,
        // the strip of this grid's frames and the texture swatches.
        controller = Robolectric.buildActivity(CollageEditorActivity.class, toEditor).setup();
        CollageEditorActivity a = controller.get();
        draw(a);
        assertTrue(a.stickerCanvas.getPhotoBitmap().sameAs(BitmapFactory.decodeResource(a.getResources(), THREE)));
        assertEquals(3, a.stickerCanvas.getHandleCount());
        for (Object handle : a.stickerCanvas.handles) {
            assertFalse(((Hotspot) handle).hidden);
        }
        int body = pixel(a, onCanvas(a, 15, 15));
        assertEquals(BitmapFactory.decodeResource(a.getResources(), a.textureResId).getPixel(5, 5), body);
        LinearLayout strip = (LinearLayout) a.findViewById(R.id.linear_frame);
        assertEquals(FrameIds2.frameIds.length, strip.getChildCount());
        assertEquals(FrameIds2.frameIds[4], strip.getChildAt(4).getId());
        assertEquals(FrameData.textures.length, ((LinearLayout) a.findViewById(R.id.containerTextures)).getChildCount());
    }

    /** Jobs 2, 3, 9, 10 and 11 together: two photos, two emoji and a text end up in the saved PNG. */
    @Test
    public void aFullCollageIsSavedAsAPngThatHoldsItsPhotosEmojiAndText() throws Exception {
        CollageEditorActivity a = open(TWO);
        addPhoto(a, TWO, 0, photo("red", RED, RED));
        addPhoto(a, TWO, 1, photo("blue", BLUE, BLUE));
        assertTrue(((Hotspot) a.stickerCanvas.handles.get(0)).hidden);
        assertTrue(((Hotspot) a.stickerCanvas.handles.get(1)).hidden);
        assertNear(slotBounds(a, TWO, 1), bounds(photos(a).get(1)));

        a.findViewById(R.id.imageViewText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.textInputView.setText("Happy");
        a.colorButton.performClick();
        clickPalette(a.colorGrid, "#8e24aa");
        a.textureButton.performClick();
        clickPalette(a.colorGrid2, "#43a047");
        a.doneButton.performClick();
        assertFalse(a.textDialog.isShowing());

        addEmoji(a, R.id.emoji_type_1);
        // Each emoji lands in the middle, over the text; they are dragged aside to leave it seen.
        PointF middle = new PointF(a.getScreenSize().x / 2f, a.getScreenSize().y / 2f);
        drag(a, middle, -70, 65);
        StickerItem first = (StickerItem) a.stickerCanvas.getItems().get(a.stickerCanvas.getItems().size() - 1);
        assertEquals(middle.x - 70, first.getCenterX(), 0.5f);
        assertEquals(middle.y + 65, first.getCenterY(), 0.5f);
        addEmoji(a, R.id.emoji_type_2);
        drag(a, middle, 70, 65);
        assertEquals(3, stickers(a));
        TestSupport.picture(a, "collage_editor");

        AppConstants.fileName = null;
        AppConfig2.creationsMode = 0;
        a.findViewById(R.id.imageViewSave).performClick();
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Saving"));
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/" + a.getString(R.string.app_name) + "/" + AppConstants.fileName + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // Cropped to the frame, which spans the canvas's width.
        assertEquals(a.stickerCanvas.getWidth(), png.getWidth());
        assertEquals(a.stickerCanvas.getWidth(), png.getHeight());
        Set<Integer> colours = new HashSet<Integer>();
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                colours.add(png.getPixel(x, y));
            }
        }
        assertTrue(colours.contains(RED));
        assertTrue(colours.contains(BLUE));
        assertTrue(colours.contains(Color.parseColor("#43a047")));
        assertTrue(colours.contains(Color.parseColor("#8e24aa")));
        assertTrue(colours.contains(BitmapFactory.decodeResource(a.getResources(), EmojiData.group1[0]).getPixel(48, 48)));
        assertTrue(colours.contains(BitmapFactory.decodeResource(a.getResources(), EmojiData.group2[0]).getPixel(48, 48)));
        assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());
        assertEquals(CreationsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, AppConfig2.creationsMode);
    }

    @Test
    public void saveWithAnEmptySlotOnlyWarns() throws Exception {
        CollageEditorActivity a = open(TWO);
        addPhoto(a, TWO, 0, photo("red", RED, RED));
        AppConstants.fileName = null;
        a.findViewById(R.id.imageViewSave).performClick();
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        // The last screen started is still the picker.
        assertEquals(GalleryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppConstants.fileName);
    }

    @Test
    public void twoFingersScaleAndTurnAPhoto() throws Exception {
        CollageEditorActivity a = open(TWO);
        addPhoto(a, TWO, 0, photo("red", RED, RED));
        StickerItem item = photos(a).get(0);
        float scale = item.getScaleX();
        PointF c = slot(a, TWO, 0);
        a.stickerCanvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, c.x, c.y));
        a.stickerCanvas.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c.x, c.y, c.x + 20, c.y));
        a.stickerCanvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, c.x, c.y, c.x + 20, c.y));
        a.stickerCanvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, c.x, c.y, c.x, c.y + 40));
        assertEquals(2 * scale, item.getScaleX(), 0.01f);
        assertEquals(Math.PI / 2, item.getAngle(), 0.01f);
    }

    @Test
    public void tappingAPhotoOffersCancelFlipEffectsAndChangePhoto() throws Exception {
        CollageEditorActivity a = open(TWO);
        addPhoto(a, TWO, 0, photo("halves", RED, BLUE));
        PointF c = slot(a, TWO, 0);

        tap(a, c);
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.layoutcancel).performClick();
        assertFalse(options.isShowing());
        assertEquals(1, photos(a).size());

        tap(a, c);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_flip).performClick();
        TestSupport.waitFor(() -> "Flip Photo Successfully".equals(ShadowToast.getTextOfLatestToast()));
        StickerItem flipped = photos(a).get(0);
        assertEquals(1, photos(a).size());
        assertNear(slotBounds(a, TWO, 0), bounds(flipped));
        Bitmap mirrored = BitmapFactory.decodeFile(flipped.getImagePath());
        assertEquals(BLUE, mirrored.getPixel(0, mirrored.getHeight() / 2));
        assertEquals(RED, mirrored.getPixel(mirrored.getWidth() - 1, mirrored.getHeight() / 2));

        tap(a, c);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_effect).performClick();
        Intent effect = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(EffectActivity.class.getName(), effect.getComponent().getClassName());
        assertEquals(flipped.getImagePath(), effect.getStringExtra("inputpath"));
        String effected = photo("effected", Color.GREEN, Color.GREEN);
        shadowOf(a).receiveResult(effect, Activity.RESULT_OK, new Intent().putExtra("savepath", effected));
        TestSupport.waitFor(() -> effected.equals(photos(a).get(0).getImagePath()) && !ShadowDialog.getLatestDialog().isShowing());

        tap(a, c);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_changephoto).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), pick.getComponent().getClassName());
        String other = photo("other", Color.YELLOW, Color.YELLOW);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", other));
        TestSupport.waitFor(() -> other.equals(photos(a).get(0).getImagePath()) && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, photos(a).size());

        // The flipped copies live in the temp folder until the editor closes.
        File temp = new File(Environment.getExternalStorageDirectory(), "dcim/" + AppConfig2.folderName + "/temp");
        assertTrue(temp.exists());
        controller.pause().stop().destroy();
        assertFalse(temp.exists());
    }

    @Test
    public void tappingAnEmojiAsksBeforeRemovingIt() {
        CollageEditorActivity a = open(TWO);
        addEmoji(a, R.id.emoji_type_1);
        PointF middle = new PointF(a.getScreenSize().x / 2f, a.getScreenSize().y / 2f);
        tap(a, middle);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewNo).performClick();
        assertEquals(1, stickers(a));
        tap(a, middle);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        assertEquals(0, stickers(a));
    }

    @Test
    public void anotherFrameFromTheStripTakesThePhotosIntoItsSlots() throws Exception {
        CollageEditorActivity a = open(TWO);
        addPhoto(a, TWO, 0, photo("red", RED, RED));
        addPhoto(a, TWO, 1, photo("blue", BLUE, BLUE));
        addEmoji(a, R.id.emoji_type_1);
        View panel = openPanel(a, R.id.imageViewFrame, R.id.include_layout_style);

        a.findViewById(R.id.linear_frame).findViewById(THREE).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(a.stickerCanvas.getPhotoBitmap().sameAs(BitmapFactory.decodeResource(a.getResources(), THREE)));
        assertEquals(2, photos(a).size());
        assertNear(slotBounds(a, THREE, 0), bounds(photos(a).get(0)));
        assertNear(slotBounds(a, THREE, 1), bounds(photos(a).get(1)));
        assertEquals(1, stickers(a));
        assertEquals(3, a.stickerCanvas.getHandleCount());
        assertTrue(((Hotspot) a.stickerCanvas.handles.get(1)).hidden);
        assertFalse(((Hotspot) a.stickerCanvas.handles.get(2)).hidden);
    }

    /** The replacement looks up the last tapped "+" slot, which a later frame may not have. */
    @Test
    public void aPhotoIsReplacedAfterAFrameWithFewerSlotsThanTheLastTappedOne() throws Exception {
        CollageEditorActivity a = open(THREE);
        addPhoto(a, THREE, 2, photo("red", RED, RED));
        a.findViewById(R.id.linear_frame).findViewById(TWO).performClick();
        tap(a, slot(a, TWO, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_changephoto).performClick();
        String other = photo("other", BLUE, BLUE);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("path", other));
        TestSupport.waitFor(() -> other.equals(photos(a).get(0).getImagePath()) && !ShadowDialog.getLatestDialog().isShowing());
        assertNear(slotBounds(a, TWO, 0), bounds(photos(a).get(0)));
    }

    @Test
    public void aTextureOrAPickedColourCoversTheFrameBody() {
        CollageEditorActivity a = open(TWO);
        View panel = openPanel(a, R.id.imageViewTexture, R.id.include_layout_texture);
        LinearLayout swatches = (LinearLayout) a.findViewById(R.id.containerTextures);
        PointF body = onCanvas(a, 15, 15);

        swatches.getChildAt(1).performClick();
        int texture = BitmapFactory.decodeResource(a.getResources(), FrameData.textures[1]).getPixel(5, 5);
        assertEquals(texture, pixel(a, body));
        swatches.getChildAt(swatches.getChildCount() - 1).performClick();
        pickColour();
        assertEquals(Color.RED, pixel(a, body));
        // The windows stay clear.
        assertNotEquals(Color.RED, pixel(a, onCanvas(a, 60, 60)));

        a.findViewById(R.id.imageView_DoneColor).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void drawingTakesTheChosenSizeAndColourAndUndoesAndRedoes() {
        CollageEditorActivity a = open(TWO);
        View panel = openPanel(a, R.id.imageViewDraw, R.id.dummy3);
        a.findViewById(R.id.dummy4).performClick();
        SeekBar size = (SeekBar) a.findViewById(R.id.dummy2);
        assertEquals(View.VISIBLE, size.getVisibility());
        size.setProgress(30);
        a.findViewById(R.id.dummy6).performClick();
        pickColour();
        assertEquals(Color.RED, PreferenceManager.getDefaultSharedPreferences(a).getInt("color_1", 0));

        drag(a, new PointF(40, 120), 100, 100);
        assertEquals(1, a.stickerCanvas.strokes.size());
        StrokePath stroke = (StrokePath) a.stickerCanvas.strokes.get(0);
        assertEquals(30f, stroke.getPaint().getStrokeWidth(), 0f);
        assertEquals(Color.RED, stroke.getPaint().getColor());
        a.findViewById(R.id.dummy8).performClick();
        assertEquals(0, a.stickerCanvas.strokes.size());
        a.findViewById(R.id.dummy10).performClick();
        assertEquals(1, a.stickerCanvas.strokes.size());

        a.findViewById(R.id.dummy12).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        drag(a, new PointF(40, 120), 100, 100);
        assertEquals(1, a.stickerCanvas.strokes.size());
        // A new editor draws in the kept colour.
        controller.pause().stop().destroy();
        assertEquals(Color.RED, open(TWO).stickerCanvas.strokePaint.getColor());
    }

    @Test
    public void eachEmojiCategoryFillsTheGrid() {
        CollageEditorActivity a = open(TWO);
        a.findViewById(R.id.imageViewSticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[][] groups = { EmojiData.group1, EmojiData.group2, EmojiData.group3, EmojiData.group4,
                EmojiData.group5, EmojiData.group6, EmojiData.group7, EmojiData.group8,
                EmojiData.group9, EmojiData.group10, EmojiData.group11 };
        for (int n = 1; n <= 11; n++) {
            int button = a.getResources().getIdentifier("emoji_type_" + n, "id", a.getPackageName());
            dialog.findViewById(button).performClick();
            assertEquals(groups[n - 1][0], ((Number) a.emojiAdapter.getItem(0)).intValue());
        }
    }

    @Test
    public void theTextDialogSetsFontColoursAlignmentAndWarnsOnEmptyText() {
        CollageEditorActivity a = open(TWO);
        a.findViewById(R.id.imageViewText).performClick();
        StyledEditText text = a.textInputView;

        a.fontButton.performClick();
        assertEquals(38, a.fontListGrid.getAdapter().getCount());
        a.fontListGrid.getAdapter().getView(5, null, a.fontListGrid).performClick();
        assertNotNull(text.getTypeface());
        assertNotEquals(android.graphics.Typeface.DEFAULT, text.getTypeface());

        a.colorButton.performClick();
        clickPalette(a.colorGrid, "#1e88e5");
        assertEquals(Color.parseColor("#1e88e5"), text.getCurrentTextColor());
        clickPalette(a.colorGrid, "#123123");
        pickColour();
        assertEquals(Color.RED, text.getCurrentTextColor());

        a.textureButton.performClick();
        clickPalette(a.colorGrid2, "#43a047");
        assertEquals(Color.parseColor("#43a047"), ((ColorDrawable) text.getBackground()).getColor());
        clickPalette(a.colorGrid2, "#123123");
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
        clickPalette(a.colorGrid2, "#f2f1f0");
        pickColour();
        assertEquals(Color.RED, ((ColorDrawable) text.getBackground()).getColor());
        ((SeekBar) a.textDialog.findViewById(R.id.seekbarOpacity)).setProgress(100);
        assertEquals(Color.argb(100, 255, 0, 0), ((ColorDrawable) text.getBackground()).getColor());
        // No background stays transparent after the opacity was moved.
        clickPalette(a.colorGrid2, "#123123");
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());

        int[] cycle = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL };
        for (int gravity : cycle) {
            a.alignmentButton.performClick();
            assertEquals(gravity, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        a.doneButton.performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(a.textDialog.isShowing());
        assertEquals(0, a.stickerCanvas.getItems().size());
    }

    @Test
    public void backClosesTheOpenPanelElseLeaves() {
        CollageEditorActivity a = open(TWO);
        openPanel(a, R.id.imageViewFrame, R.id.include_layout_style);
        a.onBackPressed();
        assertEquals(View.GONE, a.findViewById(R.id.include_layout_style).getVisibility());
        assertFalse(a.isFinishing());
        openPanel(a, R.id.imageViewTexture, R.id.include_layout_texture);
        ((LinearLayout) a.findViewById(R.id.topBar)).getChildAt(0).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.include_layout_texture).getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
