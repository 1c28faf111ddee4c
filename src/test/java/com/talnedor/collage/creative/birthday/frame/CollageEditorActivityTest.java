/*
 * Tests CollageEditorActivity as FrameItemListener2 starts it on FrameIds2 frames, and also the
 * route through Home's second category and FrameGridActivity2. Each test builds its own editor
 * through open() or openFromHome, so the helpers take the activity and frame id as arguments
 * instead of holding them as fields. Positions on the canvas come from FrameData's slot centres
 * and slot polygons, mapped by the canvas's mapToImage against the screen size. Checks read pixels
 * of the screen drawing or of the saved picture, the canvas's item, handle and stroke lists, and
 * the static AppConstants and AppConfig2 state that saving sets.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.File;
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
public class CollageEditorActivityTest extends EditorTestSupport {
    // FrameIds2: even positions have two windows, odd positions three.
    private static final int TWO = FrameIds2.frameIds[0], THREE = FrameIds2.frameIds[1];
    /**
     * The Robolectric application, used to build intents, grant permissions and reach system
     * services.
     */
    private Application app;
    /**
     * Kept so that a test can destroy the editor, which removes the temp folder, or close it
     * before opening a new one.
     */
    private ActivityController<CollageEditorActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The storage permission is granted before each test, so every editor starts with it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The editor as FrameItemListener2 starts it, drawn once as the screen would be. */
    private CollageEditorActivity open(int frame) {
        // The extras are "frame" set to the frame id and "type" set to 0.
        Intent intent = new Intent(app, CollageEditorActivity.class).putExtra("frame", frame).putExtra("type", 0);
        controller = Robolectric.buildActivity(CollageEditorActivity.class, intent).setup();
        // The first screen drawing places the "+" handles, which slot taps need.
        screen(controller.get());
        return controller.get();
    }

    /** A point of the frame picture (its pixels) on the canvas. */
    private static PointF onCanvas(CollageEditorActivity a, float x, float y) {
        // Maps against getScreenSize(), not the canvas size, so these points match what screen()
        // draws.
        return a.stickerCanvas.mapToImage(a.getScreenSize(), x, y);
    }

    private static PointF slot(CollageEditorActivity a, int frame, int slot) {
        // Slot centres are {x, y} pairs in frame-picture pixels, indexed by slot.
        float[] centre = new FrameData().getSlotCenters(frame)[slot];
        return onCanvas(a, centre[0], centre[1]);
    }

    private static List<StickerItem> photos(CollageEditorActivity a) {
        // The false argument selects the canvas items that are photos; stickers() counts the rest.
        return items(a.stickerCanvas.getItems(), false);
    }

    private static int stickers(CollageEditorActivity a) {
        return a.stickerCanvas.getItems().size() - photos(a).size();
    }

    /** Taps the slot's "+" and picks the picture, as GalleryActivity returns it. */
    private static void addPhoto(CollageEditorActivity a, int frame, int slot, String path) throws Exception {
        addPhoto(a, a.stickerCanvas, slot(a, frame, slot), path, () -> photos(a).size());
        // Waits for the dialog to close as well, so that the next tap is not taken by a dialog
        // still on screen.
        waitFor(EditorTestSupport::dialogClosed);
    }

    /** Opens a tool's panel from the tool bar. */
    private static View openPanel(CollageEditorActivity a, int tool, int panel) {
        a.findViewById(tool).performClick();
        View view = a.findViewById(panel);
        // Fails at once if the tool did not show its panel.
        assertEquals(View.VISIBLE, view.getVisibility());
        return view;
    }

    private static int pixel(CollageEditorActivity a, PointF p) {
        // Draws the screen afresh on every call, so it reflects clicks made since the last
        // drawing.
        return screen(a).getPixel((int) p.x, (int) p.y);
    }

    private static RectF bounds(StickerItem item) {
        RectF r = new RectF();
        // The region's bounds show where the photo is clipped, whatever its bitmap size.
        item.getRegion().computeBounds(r, true);
        return r;
    }

    private static RectF slotBounds(CollageEditorActivity a, int frame, int slot) {
        float[][] polygon = FrameData.getSlotPaths(frame)[slot];
        // Takes polygon corners 0 and 2 as the opposite corners of the window. This holds only for
        // four-cornered windows listed in order starting at the top left.
        PointF topLeft = onCanvas(a, polygon[0][0], polygon[0][1]);
        PointF bottomRight = onCanvas(a, polygon[2][0], polygon[2][1]);
        return new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
    }

    private static void assertNear(RectF expected, RectF actual) {
        // A tolerance of 1.5 pixels absorbs the rounding in mapping and clipping.
        assertEquals(expected.left, actual.left, 1.5f);
        assertEquals(expected.top, actual.top, 1.5f);
        assertEquals(expected.right, actual.right, 1.5f);
        assertEquals(expected.bottom, actual.bottom, 1.5f);
    }

    @Test
    public void homesSecondCategoryOpensItsGridAndAFrameOpensTheEditorOnIt() {
        // Offline: Home fetches no app list.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Its grid shows FrameIds2's frames; the tapped one (THREE) goes to the editor.
        controller = openFromHome(R.id.btn_category_2, FrameGridActivity2.class, FrameIds2.frameIds, 1, CollageEditorActivity.class);

        // Job 1: the tapped frame, a "+" on each of its three slots, a texture on the frame body,
        // the strip of this grid's frames and the texture swatches.
        CollageEditorActivity a = controller.get();
        screen(a);
        assertTrue(a.stickerCanvas.getPhotoBitmap().sameAs(BitmapFactory.decodeResource(a.getResources(), THREE)));
        // Three handles, all visible, for the three empty windows of THREE.
        assertEquals(3, a.stickerCanvas.getHandleCount());
        for (Object handle : a.stickerCanvas.handles) {
            assertFalse(((Hotspot) handle).hidden);
        }
        // Picture pixel (15, 15) is frame body. On screen it must equal the chosen texture's pixel
        // at (5, 5).
        int body = pixel(a, onCanvas(a, 15, 15));
        assertEquals(BitmapFactory.decodeResource(a.getResources(), a.textureResId).getPixel(5, 5), body);
        LinearLayout strip = (LinearLayout) a.findViewById(R.id.linear_frame);
        assertEquals(FrameIds2.frameIds.length, strip.getChildCount());
        // Strip children use the frame ids as view ids. Later tests rely on this when they call
        // findViewById(THREE) on the strip.
        assertEquals(FrameIds2.frameIds[4], strip.getChildAt(4).getId());
        assertEquals(FrameData.textures.length, ((LinearLayout) a.findViewById(R.id.containerTextures)).getChildCount());
    }

    /** Jobs 2, 3, 9, 10 and 11 together: two photos, two emoji and a text end up in the saved PNG. */
    @Test
    public void aFullCollageIsSavedAsAPngThatHoldsItsPhotosEmojiAndText() throws Exception {
        CollageEditorActivity a = open(TWO);
        addPhoto(a, TWO, 0, photo("red", RED, RED));
        addPhoto(a, TWO, 1, photo("blue", BLUE, BLUE));
        // Both handles hide once their windows hold photos.
        assertTrue(((Hotspot) a.stickerCanvas.handles.get(0)).hidden);
        assertTrue(((Hotspot) a.stickerCanvas.handles.get(1)).hidden);
        // The second photo is clipped to the second window's rectangle.
        assertNear(slotBounds(a, TWO, 1), bounds(photos(a).get(1)));

        a.findViewById(R.id.imageViewText).performClick();
        // Runs the posted work that shows the text dialog before its fields are used.
        shadowOf(Looper.getMainLooper()).idle();
        a.textInputView.setText("Happy");
        // The colour tab sets the text colour to #8e24aa; the texture tab sets the background to
        // #43a047.
        a.colorButton.performClick();
        clickColour(a.colorGrid, "#8e24aa");
        a.textureButton.performClick();
        clickColour(a.colorGrid2, "#43a047");
        a.doneButton.performClick();
        assertFalse(a.textDialog.isShowing());

        addEmoji(a, R.id.emoji_type_1, 0);
        // Each emoji lands in the middle, over the text; they are dragged aside to leave it seen.
        PointF middle = new PointF(a.getScreenSize().x / 2f, a.getScreenSize().y / 2f);
        drag(a.stickerCanvas, middle, -70, 65);
        StickerItem first = (StickerItem) a.stickerCanvas.getItems().get(a.stickerCanvas.getItems().size() - 1);
        // The first emoji's centre follows the drag of (-70, +65) exactly, within half a pixel.
        assertEquals(middle.x - 70, first.getCenterX(), 0.5f);
        assertEquals(middle.y + 65, first.getCenterY(), 0.5f);
        addEmoji(a, R.id.emoji_type_2, 0);
        drag(a.stickerCanvas, middle, 70, 65);
        // The text and the two emoji make three stickers.
        assertEquals(3, stickers(a));
        picture(a, "collage_editor");

        saveFails(a);
        // Clears fileName and sets creationsMode to 0, so the values seen afterwards can only come
        // from this save.
        AppConstants.fileName = null;
        AppConfig2.creationsMode = 0;
        a.findViewById(R.id.imageViewSave).performClick();
        // String.valueOf turns a missing toast into "null", so the poll keeps waiting instead of
        // throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Saving"));
        Bitmap png = savedPicture(a);
        // Cropped to the frame, which spans the canvas's width.
        assertEquals(a.stickerCanvas.getWidth(), png.getWidth());
        // The picture is square, each side equal to the canvas width.
        assertEquals(a.stickerCanvas.getWidth(), png.getHeight());
        Set<Integer> colours = colours(png);
        assertTrue(colours.contains(RED));
        assertTrue(colours.contains(BLUE));
        assertTrue(colours.contains(Color.parseColor("#43a047")));
        assertTrue(colours.contains(Color.parseColor("#8e24aa")));
        // Each emoji's centre pixel, read from its resource, must appear somewhere in the saved
        // PNG.
        assertTrue(colours.contains(pixel(EmojiData.group1[0], 48, 48)));
        assertTrue(colours.contains(pixel(EmojiData.group2[0], 48, 48)));
        assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());
        assertEquals(CreationsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A completed save sets creationsMode from 0 to 2 before Creations opens.
        assertEquals(2, AppConfig2.creationsMode);
        saveReplaces(a, b -> a.saveBitmapToGallery("", 100, b));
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
        // The save set no file name.
        assertNull(AppConstants.fileName);
    }

    @Test
    public void twoFingersScaleAndTurnAPhoto() throws Exception {
        CollageEditorActivity a = open(TWO);
        addPhoto(a, TWO, 0, photo("red", RED, RED));
        StickerItem item = photos(a).get(0);
        float scale = item.getScaleX();
        PointF c = slot(a, TWO, 0);
        touch(a.stickerCanvas, MotionEvent.ACTION_DOWN, c.x, c.y);
        // The second finger goes down 20 pixels to the right of the first.
        touch(a.stickerCanvas, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c.x, c.y, c.x + 20, c.y);
        touch(a.stickerCanvas, MotionEvent.ACTION_MOVE, c.x, c.y, c.x + 20, c.y);
        // The finger distance goes from 20 to 40, so the scale doubles; the line turns from
        // horizontal to straight down, an angle of π/2.
        touch(a.stickerCanvas, MotionEvent.ACTION_MOVE, c.x, c.y, c.x, c.y + 40);
        assertEquals(2 * scale, item.getScaleX(), 0.01f);
        assertEquals(Math.PI / 2, item.getAngle(), 0.01f);
    }

    @Test
    public void tappingAPhotoOffersCancelFlipEffectsAndChangePhoto() throws Exception {
        CollageEditorActivity a = open(TWO);
        addPhoto(a, TWO, 0, photo("halves", RED, BLUE));
        PointF c = slot(a, TWO, 0);

        tap(a.stickerCanvas, c);
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.layoutcancel).performClick();
        // Cancel closes the menu and leaves the photo in place.
        assertFalse(options.isShowing());
        assertEquals(1, photos(a).size());

        tap(a.stickerCanvas, c);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_flip).performClick();
        waitFor(() -> "Flip Photo Successfully".equals(ShadowToast.getTextOfLatestToast()));
        StickerItem flipped = photos(a).get(0);
        assertEquals(1, photos(a).size());
        // The flipped photo replaces the old one in the same window, with the same clip.
        assertNear(slotBounds(a, TWO, 0), bounds(flipped));
        Bitmap mirrored = BitmapFactory.decodeFile(flipped.getImagePath());
        // The flipped file itself is mirrored: blue at its left edge and red at its right, the
        // opposite of "halves".
        assertEquals(BLUE, mirrored.getPixel(0, mirrored.getHeight() / 2));
        assertEquals(RED, mirrored.getPixel(mirrored.getWidth() - 1, mirrored.getHeight() / 2));

        tap(a.stickerCanvas, c);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_effect).performClick();
        String effected = photo("effected", Color.GREEN, Color.GREEN);
        // The effect screen receives the flipped file's path as "inputpath". Its reply, with
        // request code 101, gives "effected" as "savepath".
        assertEquals(flipped.getImagePath(), answer(a, EffectActivity.class, 101, "savepath", effected).intent.getStringExtra("inputpath"));
        waitFor(() -> effected.equals(photos(a).get(0).getImagePath()) && dialogClosed());

        tap(a.stickerCanvas, c);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_changephoto).performClick();
        String other = photo("other", Color.YELLOW, Color.YELLOW);
        answer(a, GalleryActivity.class, 105, "path", other);
        waitFor(() -> other.equals(photos(a).get(0).getImagePath()) && dialogClosed());
        // Changing a photo keeps a single photo on the canvas.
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
        addEmoji(a, R.id.emoji_type_1, 0);
        PointF middle = new PointF(a.getScreenSize().x / 2f, a.getScreenSize().y / 2f);
        // The emoji lies at the screen's centre, so this tap hits it and opens the yes/no dialog.
        tap(a.stickerCanvas, middle);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewNo).performClick();
        // No keeps the emoji; Yes then removes it.
        assertEquals(1, stickers(a));
        tap(a.stickerCanvas, middle);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        assertEquals(0, stickers(a));
    }

    @Test
    public void anotherFrameFromTheStripTakesThePhotosIntoItsSlots() throws Exception {
        CollageEditorActivity a = open(TWO);
        addPhoto(a, TWO, 0, photo("red", RED, RED));
        addPhoto(a, TWO, 1, photo("blue", BLUE, BLUE));
        addEmoji(a, R.id.emoji_type_1, 0);
        View panel = openPanel(a, R.id.imageViewFrame, R.id.include_layout_style);

        // The strip's view for THREE is found by its frame id.
        a.findViewById(R.id.linear_frame).findViewById(THREE).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(a.stickerCanvas.getPhotoBitmap().sameAs(BitmapFactory.decodeResource(a.getResources(), THREE)));
        assertEquals(2, photos(a).size());
        // The two photos move into THREE's first two windows and are clipped to them.
        assertNear(slotBounds(a, THREE, 0), bounds(photos(a).get(0)));
        assertNear(slotBounds(a, THREE, 1), bounds(photos(a).get(1)));
        assertEquals(1, stickers(a));
        assertEquals(3, a.stickerCanvas.getHandleCount());
        // Handles 0 and 1 are hidden because those windows are filled; handle 2 stays visible for
        // the empty third window.
        assertTrue(((Hotspot) a.stickerCanvas.handles.get(1)).hidden);
        assertFalse(((Hotspot) a.stickerCanvas.handles.get(2)).hidden);

        // A third photo, to two windows and back: the third has gone, so Save only warns.
        addPhoto(a, THREE, 2, photo("green", GREEN, GREEN));
        a.findViewById(R.id.linear_frame).findViewById(TWO).performClick();
        // The switch to TWO drops the third photo, so going back to THREE leaves window 2 empty.
        a.findViewById(R.id.linear_frame).findViewById(THREE).performClick();
        saveOnlyWarns(a);
    }

    /** The replacement looks up the last tapped "+" slot, which a later frame may not have. */
    @Test
    public void aPhotoIsReplacedAfterAFrameWithFewerSlotsThanTheLastTappedOne() throws Exception {
        CollageEditorActivity a = open(THREE);
        // The last "+" tapped is slot 2, an index that TWO lacks.
        addPhoto(a, THREE, 2, photo("red", RED, RED));
        a.findViewById(R.id.linear_frame).findViewById(TWO).performClick();
        tap(a.stickerCanvas, slot(a, TWO, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_changephoto).performClick();
        String other = photo("other", BLUE, BLUE);
        answer(a, GalleryActivity.class, 105, "path", other);
        waitFor(() -> other.equals(photos(a).get(0).getImagePath()) && dialogClosed());
        // The new picture lands in TWO's first window even though the remembered slot index was 2.
        assertNear(slotBounds(a, TWO, 0), bounds(photos(a).get(0)));
    }

    @Test
    public void aTextureOrAPickedColourCoversTheFrameBody() {
        CollageEditorActivity a = open(TWO);
        View panel = openPanel(a, R.id.imageViewTexture, R.id.include_layout_texture);
        LinearLayout swatches = (LinearLayout) a.findViewById(R.id.containerTextures);
        // Picture pixel (15, 15) lies in the frame body.
        PointF body = onCanvas(a, 15, 15);

        swatches.getChildAt(1).performClick();
        int texture = BitmapFactory.decodeResource(a.getResources(), FrameData.textures[1]).getPixel(5, 5);
        assertEquals(texture, pixel(a, body));
        // The last swatch opens the colour picker; confirming it paints the body red.
        swatches.getChildAt(swatches.getChildCount() - 1).performClick();
        pickerOk();
        assertEquals(Color.RED, pixel(a, body));
        // The windows stay clear.
        assertNotEquals(Color.RED, pixel(a, onCanvas(a, 60, 60)));

        a.findViewById(R.id.imageView_DoneColor).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void drawingTakesTheChosenSizeAndColourAndUndoesAndRedoes() {
        // Stored before open(), so the editor reads this colour when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("color_1", BLUE).commit();
        CollageEditorActivity a = open(TWO);
        View panel = openPanel(a, R.id.imageViewDraw, R.id.dummy3);
        a.findViewById(R.id.dummy4).performClick();
        SeekBar size = (SeekBar) a.findViewById(R.id.dummy2);
        assertEquals(View.VISIBLE, size.getVisibility());
        // With progress 30, the stroke width is also 30.
        size.setProgress(30);
        a.findViewById(R.id.dummy6).performClick();
        // Confirming without a change keeps blue, and the colour stays saved under color_1.
        pickerOk(); // it opens at the kept colour
        assertEquals(BLUE, PreferenceManager.getDefaultSharedPreferences(a).getInt("color_1", 0));

        // These coordinates are raw canvas pixels and are not mapped from the frame.
        drag(a.stickerCanvas, new PointF(40, 120), 100, 100);
        assertEquals(1, a.stickerCanvas.strokes.size());
        StrokePath stroke = (StrokePath) a.stickerCanvas.strokes.get(0);
        // The stroke keeps the width and colour that were set in the panel.
        assertEquals(30f, stroke.getPaint().getStrokeWidth(), 0f);
        assertEquals(BLUE, stroke.getPaint().getColor());
        // dummy8 removes the stroke and dummy10 brings it back.
        a.findViewById(R.id.dummy8).performClick();
        assertEquals(0, a.stickerCanvas.strokes.size());
        a.findViewById(R.id.dummy10).performClick();
        assertEquals(1, a.stickerCanvas.strokes.size());

        a.findViewById(R.id.dummy12).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        drag(a.stickerCanvas, new PointF(40, 120), 100, 100);
        // With the panel closed, a drag adds no stroke.
        assertEquals(1, a.stickerCanvas.strokes.size());
        // A new editor draws in the kept colour.
        controller.pause().stop().destroy();
        // A new editor reads the saved colour when it starts.
        assertEquals(BLUE, open(TWO).stickerCanvas.strokePaint.getColor());
    }

    @Test
    public void eachEmojiCategoryFillsTheGrid() {
        CollageEditorActivity a = open(TWO);
        a.findViewById(R.id.imageViewSticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < EMOJI_TYPES.length; i++) {
            dialog.findViewById(EMOJI_TYPES[i]).performClick();
            // The adapter returns each emoji as a Number. Its first item must match the first id
            // of the chosen group.
            assertEquals(EMOJI_GROUPS[i][0], ((Number) a.emojiAdapter.getItem(0)).intValue());
        }
    }

    @Test
    public void theTextDialogSetsFontColoursAlignmentAndWarnsOnEmptyText() {
        CollageEditorActivity a = open(TWO);
        a.findViewById(R.id.imageViewText).performClick();
        StyledEditText text = a.textInputView;

        a.fontButton.performClick();
        // The font grid lists 38 fonts; picking the one at position 5 sets a typeface other than
        // the default.
        assertEquals(38, a.fontListGrid.getAdapter().getCount());
        a.fontListGrid.getAdapter().getView(5, null, a.fontListGrid).performClick();
        assertNotNull(text.getTypeface());
        assertNotEquals(android.graphics.Typeface.DEFAULT, text.getTypeface());

        a.colorButton.performClick();
        clickColour(a.colorGrid, "#1e88e5");
        assertEquals(Color.parseColor("#1e88e5"), text.getCurrentTextColor());
        clickColour(a.colorGrid, "#123123");
        // This colour entry is followed by pickerOk, and the text takes the picker's red.
        pickerOk();
        assertEquals(Color.RED, text.getCurrentTextColor());

        a.textureButton.performClick();
        clickColour(a.colorGrid2, "#43a047");
        assertEquals(Color.parseColor("#43a047"), ((ColorDrawable) text.getBackground()).getColor());
        clickColour(a.colorGrid2, "#123123");
        // This background entry clears the background to transparent.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
        clickColour(a.colorGrid2, "#f2f1f0");
        pickerOk();
        assertEquals(Color.RED, ((ColorDrawable) text.getBackground()).getColor());
        ((SeekBar) a.textDialog.findViewById(R.id.seekbarOpacity)).setProgress(100);
        // The opacity slider becomes the alpha of the background colour: progress 100 gives
        // argb(100, 255, 0, 0).
        assertEquals(Color.argb(100, 255, 0, 0), ((ColorDrawable) text.getBackground()).getColor());
        // No background stays transparent after the opacity was moved.
        clickColour(a.colorGrid2, "#123123");
        // Choosing no background stays fully transparent, whatever the slider says.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());

        // The dialog starts centred, so the taps run left, right, centre, then left again.
        int[] cycle = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT };
        for (int gravity : cycle) {
            a.alignmentButton.performClick();
            assertEquals(gravity, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        a.doneButton.performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        // Empty text only warns; the dialog stays open and nothing is added.
        assertTrue(a.textDialog.isShowing());
        assertEquals(0, a.stickerCanvas.getItems().size());
        // A new dialog's first alignment tap is left again.
        a.findViewById(R.id.imageViewText).performClick();
        a.alignmentButton.performClick();
        // A new dialog resets the cycle, so its first tap gives left again.
        assertEquals(Gravity.LEFT, a.textInputView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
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
        // With no panel open, back finishes the activity.
        assertTrue(a.isFinishing());
    }
}
