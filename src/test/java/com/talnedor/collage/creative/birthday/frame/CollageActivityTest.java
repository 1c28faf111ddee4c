/*
 * Exercises the app end to end against a LocalServer that serves the app list, the frame list and
 * 480 by 480 frame pictures. Home's start button leads to FrameGridActivity, a tap on a grid entry
 * opens CollageActivity, and the tests then drive its canvas, dialogs and panels. setUp points the
 * static list URLs at the server before any activity starts, and tearDown stops the server after
 * each test. openFromHome is the usual entry point: it leaves controller, editor and canvas set
 * and the canvas drawn once. Later helpers then map frame-picture points to view points, send
 * touches and read back the drawn colour.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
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
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import stubserver.LocalServer;

/** Home's online frames and CollageActivity's jobs on the frames the stand-in server serves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest extends EditorTestSupport {
    /**
     * The colour expected at the centre of every unfilled slot once the "+" markers have been
     * drawn.
     */
    private static final int PLUS = 0xFF0096FF;
    // Slot centres of the served frames at even places (two windows) and at odd ones (three).
    private static final float[][] TWO = { { 135, 240 }, { 345, 240 } };
    /**
     * Points are in frame-picture pixels and go through view() before any touch or pixel read; in
     * THREE, the third window is centred below the first two.
     */
    private static final float[][] THREE = { { 135, 135 }, { 345, 135 }, { 240, 345 } };
    private LocalServer server;
    private Application app;
    /**
     * Kept so a test can take the editor through pause, stop and destroy.
     */
    private ActivityController<CollageActivity> controller;
    private CollageActivity editor;
    /**
     * The editor's stickerView, which every helper touches, maps and draws.
     */
    private FrameCanvasView canvas;
    private Point display;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        // Both URLs are static fields, so they are set again on every run with the new server's
        // address before any activity reads them.
        ScreenDimens.appListUrl = server.url("apps.json");
        CollageEditorActivity.frameListUrl = server.url("frames.json");
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity starts, since tests check files the editor writes under
        // external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        display = new Point(metrics.widthPixels, metrics.heightPixels);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home's start button, the served list, a tap on its frame at position; waits for its download. */
    private void openFromHome(int position) throws Exception {
        // setup() runs the activity through create, start and resume, so its buttons are live.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_start).performClick();
        // The start button's intent becomes the intent of the list activity.
        Intent toList = shadowOf(home).getNextStartedActivity();
        FrameGridActivity list = Robolectric.buildActivity(FrameGridActivity.class, toList).setup().get();
        GridView grid = (GridView) list.findViewById(R.id.gv_online_frames);
        // The list counts as loaded only once its adapter is set and its progress dialog has
        // closed.
        waitFor(() -> grid.getAdapter() != null && !list.progressDialog.isShowing());
        assertEquals(50, grid.getAdapter().getCount());
        assertEquals(View.GONE, list.progressView.getVisibility());
        // The click handler sits on the item view, so the view for position is built and clicked
        // directly.
        grid.getAdapter().getView(position, null, grid).performClick();
        Intent toEditor = shadowOf(list).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), toEditor.getComponent().getClassName());
        assertEquals(FrameData.frameIds[position], toEditor.getIntExtra("frame", 0));
        assertEquals(position, toEditor.getIntExtra("type", -1));
        // Served pictures are numbered from one, so position 0 selects frames/frame_1.png.
        assertEquals(server.url("frames/frame_" + (position + 1) + ".png"), SharedData.selectedImage);
        // The editor's download waits until the local frame it opens on is seen.
        List<Runnable> background = new ArrayList<>();
        // Collecting tasks instead of running them makes the editor open on its local frame first,
        // so that bitmap can be captured.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        controller = Robolectric.buildActivity(CollageActivity.class, toEditor).setup();
        editor = controller.get();
        canvas = editor.stickerView;
        Bitmap local = canvas.getForegroundImage();
        // The real executor is restored before the queued tasks run, so any work they start runs
        // normally.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        background.forEach(Runnable::run);
        waitFor(() -> !editor.progressDialog.isShowing());
        // A different bitmap object that equals the served file pixel for pixel shows the download
        // replaced the local frame.
        assertNotSame(local, canvas.getForegroundImage());
        assertTrue(samePixels("frame_" + (position + 1), canvas.getForegroundImage()));
        // As the screen does, the first draw places the "+" markers.
        draw(canvas);
    }

    /** Whether the bitmap is the served picture of that name. */
    private static boolean samePixels(String served, Bitmap bitmap) {
        // The path is relative to the working directory; both bitmaps are read as full 480 by 480
        // ARGB arrays, so a smaller bitmap makes getPixels throw instead of returning false.
        Bitmap file = BitmapFactory.decodeFile("stubs/www/frames/" + served + ".png");
        int[] a = new int[480 * 480], b = new int[480 * 480];
        file.getPixels(a, 0, 480, 0, 0, 480, 480);
        bitmap.getPixels(b, 0, 480, 0, 0, 480, 480);
        return Arrays.equals(a, b);
    }

    /** The colour on screen at a point of the frame picture. */
    private int pixel(float[] framePoint) {
        PointF p = view(framePoint);
        // The canvas is redrawn on every call, so the colour reflects the current state; the float
        // point is truncated to whole pixels.
        return draw(canvas).getPixel((int) p.x, (int) p.y);
    }

    private PointF view(float[] framePoint) {
        return canvas.mapToImage(display, framePoint[0], framePoint[1]);
    }

    /** One finger down at the first point, through the others, and up at the last. */
    private void stroke(PointF... points) {
        // Every point, including the first, also gets a move, so a single point gives down, move
        // in place and up, which the tests use as a tap.
        touch(canvas, MotionEvent.ACTION_DOWN, points[0].x, points[0].y);
        for (PointF p : points) {
            touch(canvas, MotionEvent.ACTION_MOVE, p.x, p.y);
        }
        PointF last = points[points.length - 1];
        touch(canvas, MotionEvent.ACTION_UP, last.x, last.y);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        // The condition alone is not enough; no dialog may remain open either.
        waitFor(() -> done.getAsBoolean() && dialogClosed());
    }

    /** Taps the "+" of a slot and picks a photo of one colour for it. */
    private void addPhoto(float[] slot, int color) throws Exception {
        // The count before the pick, so the wait ends exactly when one more item has arrived.
        int items = canvas.getItems().size();
        stroke(view(slot));
        // Request code 100 with a "path" extra is the gallery answer; naming the file by item
        // count gives each photo its own file.
        answer(editor, GalleryActivity.class, 100, "path", photo("photo" + items, color, color));
        // Consumes the gallery intent so later next-started checks see only newer intents.
        shadowOf(editor).getNextStartedActivity();
        idleUntil(() -> canvas.getItems().size() == items + 1);
    }

    private void addEmoji(int category, int position) {
        // Categories are numbered from one here, while EMOJI_TYPES is indexed from zero.
        addEmoji(editor, EMOJI_TYPES[category - 1], position);
    }

    /** Opens the text dialog, writes the text and confirms it. */
    private Dialog addText(String text) {
        editor.findViewById(R.id.imageViewText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        editor.mainEditText.setText(text);
        dialog.findViewById(R.id.imageView_dones).performClick();
        return dialog;
    }

    private Object last() {
        // The most recently added item, which is what the helpers above just created.
        return canvas.getItems().get(canvas.getItems().size() - 1);
    }

    @Test
    public void theStartButtonListsTheServedFramesAndOneOpensWithPlusMarksTextureAndStrips() throws Exception {
        // Position 1 is the second served frame, which has three windows.
        openFromHome(1);
        assertEquals(3, canvas.getHotspotCount());
        for (float[] slot : THREE) {
            assertEquals(PLUS, pixel(slot));
        }
        // The frame body wears one of the textures, not the frame's own colour.
        int body = pixel(new float[] { 240, 240 });
        // The body colour must match one of the listed texture colours rather than the frame
        // picture's own colour.
        assertTrue(body == 0xFFF0C850 || body == 0xFF78C8E6 || body == 0xFFC88CDC || body == 0xFFFAA0A0);
        // The strip holds one entry per served frame, 50 in all.
        assertEquals(50, ((ViewGroup) editor.findViewById(R.id.linear_frame)).getChildCount());
        assertEquals(FrameData.textures.length, ((ViewGroup) editor.findViewById(R.id.containerTextures)).getChildCount());
        picture(editor, "ca-open");
    }

    @Test
    public void offlineTheStartButtonOnlySaysSo() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_start).performClick();
        assertEquals("Please check your connection !!!", ShadowToast.getTextOfLatestToast());
        // Offline, the button shows only the toast and starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadKeepsTheLocalFrame() throws Exception {
        SharedData.frameThumbs = new ArrayList();
        // The selected picture points to a path the server does not have, so the download fails.
        SharedData.selectedImage = server.url("frames/missing.png");
        // The intent is built directly with the first frame, skipping Home and the list.
        Intent intent = new Intent(app, CollageActivity.class).putExtra("frame", FrameData.frameIds[0]).putExtra("type", 0);
        editor = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        canvas = editor.stickerView;
        waitFor(() -> !editor.progressDialog.isShowing());
        // After the failure, the canvas still has a frame and, as the following lines show, its
        // slots still take photos.
        assertNotNull(canvas.getForegroundImage());
        draw(canvas);
        addPhoto(TWO[0], RED);
        assertEquals(RED, pixel(TWO[0]));
    }

    @Test
    public void everySlotTakesAPhotoFromThePicker() throws Exception {
        openFromHome(0);
        addPhoto(TWO[0], RED);
        addPhoto(TWO[1], BLUE);
        // Each photo appears only in the slot whose "+" was tapped.
        assertEquals(RED, pixel(TWO[0]));
        assertEquals(BLUE, pixel(TWO[1]));
    }

    @Test
    public void fingersMoveEmojiAndTextAndPinchPhotos() throws Exception {
        openFromHome(0);
        addPhoto(TWO[0], RED);
        addEmoji(1, 0);
        PlacedItem emoji = (PlacedItem) last();
        float x = emoji.getCenterX(), y = emoji.getCenterY();
        // The emoji is dragged through an intermediate point, ending (60, 20) from its start.
        stroke(new PointF(x, y), new PointF(x + 30, y + 10), new PointF(x + 60, y + 20));
        assertEquals(x + 60, emoji.getCenterX(), 1);
        assertEquals(y + 20, emoji.getCenterY(), 1);

        addText("Hi");
        PlacedItem text = (PlacedItem) last();
        // The drag starts where the emoji first sat; the assertion expects the text, the newest
        // item, to move with it.
        stroke(new PointF(x, y), new PointF(x, y - 40), new PointF(x, y - 80));
        assertEquals(y - 80, text.getCenterY(), 1);

        // The photo was added before any emoji or text, so it is item 0.
        PlacedItem photo = (PlacedItem) canvas.getItems().get(0);
        float scale = photo.getScaleX();
        PointF c = view(TWO[0]);
        touch(canvas, MotionEvent.ACTION_DOWN, c.x, c.y - 20);
        touch(canvas, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                c.x, c.y - 20, c.x, c.y + 20);
        // The first move after a second finger lands only takes the new start.
        touch(canvas, MotionEvent.ACTION_MOVE, c.x, c.y - 20, c.x, c.y + 20);
        // The finger spread grows from 40 px to 80 px, so the scale must double, within 0.05.
        touch(canvas, MotionEvent.ACTION_MOVE, c.x, c.y - 40, c.x, c.y + 40);
        assertEquals(2 * scale, photo.getScaleX(), 0.05);
    }

    @Test
    public void aTappedPhotoFlipsTakesEffectsAndChangesAndTheTempFolderGoesWithTheEditor() throws Exception {
        openFromHome(0);
        stroke(view(TWO[0]));
        // The "halves" photo is red on one side and green on the other; the point (80, 240) falls
        // in the red half.
        answer(editor, GalleryActivity.class, 100, "path", photo("halves", RED, GREEN));
        idleUntil(() -> canvas.getItems().size() == 1);
        float[] left = { 80, 240 }, right = { 190, 240 };
        assertEquals(RED, pixel(left));

        stroke(view(TWO[0]));
        // Cancel only closes the photo options and changes nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutcancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        stroke(view(TWO[0]));
        Object before = canvas.getItems().get(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_flip).performClick();
        // A flip replaces the item with a new one, so the wait is for the old object to disappear.
        idleUntil(() -> !canvas.getItems().contains(before));
        assertEquals(GREEN, pixel(left));
        assertEquals(RED, pixel(right));
        File temp = new File(Environment.getExternalStorageDirectory(), "dcim/" + AppConfig2.folderName + "/temp");
        // The flip leaves exactly one file in the temp folder.
        assertEquals(1, temp.list().length);

        stroke(view(TWO[0]));
        String flipped = ((StickerItem) last()).getImagePath();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_effect).performClick();
        IntentForResult effect = answer(editor, EffectActivity.class, 101, "savepath", photo("effect", BLUE, BLUE));
        // The effect screen receives the path of the flipped image and answers with request code
        // 101 and a "savepath".
        assertEquals(flipped, effect.intent.getStringExtra("inputpath"));
        idleUntil(() -> pixel(left) == BLUE);

        stroke(view(TWO[0]));
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_changephoto).performClick();
        answer(editor, GalleryActivity.class, 105, "path", photo("other", GREEN, GREEN));
        idleUntil(() -> pixel(left) == GREEN);
        // Changing the photo, request code 105, replaces the item rather than adding one.
        assertEquals(1, canvas.getItems().size());

        controller.pause().stop().destroy();
        // Destroying the editor removes the temp folder.
        assertFalse(temp.exists());
    }

    @Test
    public void tappedEmojiAndTextAskBeforeTheyGo() throws Exception {
        openFromHome(0);
        addEmoji(1, 0);
        Object emoji = last();
        PointF at = new PointF(((PlacedItem) emoji).getCenterX(), ((PlacedItem) emoji).getCenterY());
        stroke(at);
        // No keeps the emoji and Yes removes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewNo).performClick();
        assertTrue(canvas.getItems().contains(emoji));
        stroke(at);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        assertFalse(canvas.getItems().contains(emoji));

        // A text is no photo: it gets the same question, not the photo options.
        addText("Hi");
        Object text = last();
        // The text is placed at the same point as the emoji was, and tapping it brings up the same
        // Yes/No question.
        stroke(at);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        assertFalse(canvas.getItems().contains(text));
    }

    @Test
    public void anotherServedFrameFromTheStripTakesThePhotosIntoItsSlots() throws Exception {
        openFromHome(1);
        addPhoto(THREE[0], RED);
        addPhoto(THREE[1], BLUE);
        addPhoto(THREE[2], GREEN);
        addEmoji(2, 0);
        Object emoji = last();
        editor.findViewById(R.id.imageViewFrame).performClick();
        View panel = editor.findViewById(R.id.include_layout_style);
        assertTrue(panel.isShown());

        ((ViewGroup) editor.findViewById(R.id.linear_frame)).getChildAt(2).performClick();
        assertFalse(panel.isShown());
        waitFor(() -> !editor.progressDialog.isShowing());
        assertTrue(samePixels("frame_3", canvas.getForegroundImage()));
        // The marker count follows the new frame's two windows.
        assertEquals(2, canvas.getHotspotCount());
        assertEquals(RED, pixel(TWO[0]));
        assertEquals(BLUE, pixel(TWO[1]));
        // The first two photos move into the new frame's slots; the emoji stays on the canvas.
        assertTrue(canvas.getItems().contains(emoji));

        // A photo changed now, though the "+" tapped last was of a third slot the frame has no more.
        stroke(view(TWO[0]));
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_changephoto).performClick();
        answer(editor, GalleryActivity.class, 105, "path", photo("other", GREEN, GREEN));
        // Changing a photo works even though the "+" tapped last belonged to the third window.
        idleUntil(() -> pixel(TWO[0]) == GREEN);

        // Back to three windows: the third is empty again, so Save only warns.
        ((ViewGroup) editor.findViewById(R.id.linear_frame)).getChildAt(1).performClick();
        waitFor(() -> !editor.progressDialog.isShowing());
        saveOnlyWarns(editor);
    }

    @Test
    public void theTexturePanelPaintsTheFrameBodyAndItsLastSwatchAColour() throws Exception {
        openFromHome(0);
        float[] body = { 240, 240 };
        editor.findViewById(R.id.imageViewTexture).performClick();
        ViewGroup swatches = (ViewGroup) editor.findViewById(R.id.containerTextures);
        assertTrue(swatches.isShown());
        swatches.getChildAt(1).performClick();
        // Swatch 1 must paint the body in that texture's colour.
        assertEquals(0xFF78C8E6, pixel(body));

        swatches.getChildAt(swatches.getChildCount() - 1).performClick();
        // The last swatch opens the colour picker; after pickerOk the body is RED.
        pickerOk();
        assertEquals(RED, pixel(body));
        editor.findViewById(R.id.imageView_DoneColor).performClick();
        assertFalse(swatches.isShown());
    }

    @Test
    public void theDrawPanelDrawsUndoesAndRedoesInItsSizeAndColour() throws Exception {
        // Stored before the editor opens, so the picker starts at blue and its OK keeps it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("color_1", BLUE).commit();
        openFromHome(0);
        editor.findViewById(R.id.imageViewDraw).performClick();
        View panel = editor.findViewById(R.id.dummy3);
        assertTrue(panel.isShown());
        SeekBar size = (SeekBar) editor.findViewById(R.id.dummy2);
        size.setProgress(4);
        // A progress of 4 gives a stroke width of 10, while a progress of 30 gives exactly 30.
        assertEquals(10, canvas.strokePaint.getStrokeWidth(), 0);
        size.setProgress(30);
        assertEquals(30, canvas.strokePaint.getStrokeWidth(), 0);
        editor.findViewById(R.id.dummy6).performClick();
        pickerOk(); // it opens at the kept colour
        assertEquals(BLUE, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        assertEquals(BLUE, canvas.strokePaint.getColor());

        stroke(new PointF(50, 100), new PointF(150, 120), new PointF(250, 140));
        assertEquals(1, canvas.strokes.size());
        // dummy8 undoes the last stroke and dummy10 redoes it.
        editor.findViewById(R.id.dummy8).performClick();
        assertEquals(0, canvas.strokes.size());
        editor.findViewById(R.id.dummy10).performClick();
        assertEquals(1, canvas.strokes.size());

        editor.findViewById(R.id.dummy4).performClick();
        // dummy4 hides only the size bar; dummy12 then closes the whole panel.
        assertFalse(size.isShown());
        editor.findViewById(R.id.dummy12).performClick();
        assertFalse(panel.isShown());
        stroke(new PointF(50, 100), new PointF(150, 120));
        // With the panel closed, touches no longer draw, so the count stays at 1.
        assertEquals(1, canvas.strokes.size());
    }

    @Test
    public void theEmojiDialogShowsElevenCategoriesAndAddsTheTappedEmoji() throws Exception {
        openFromHome(0);
        editor.findViewById(R.id.imageViewSticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.gv_emoji);
        for (int k = 0; k < 11; k++) {
            dialog.findViewById(EMOJI_TYPES[k]).performClick();
            // Each of the 11 category buttons loads its own group, checked by that group's first
            // entry.
            assertEquals(EMOJI_GROUPS[k][0], grid.getAdapter().getItem(0));
        }
        grid.getAdapter().getView(2, null, grid).performClick();
        assertFalse(dialog.isShowing());
        // Tapping an emoji closes the dialog and adds a sticker item.
        assertTrue(((StickerItem) last()).isSticker());
    }

    @Test
    public void theTextDialogSetsFontColoursAlignmentAndAddsTheTextButNotAnEmptyOne() throws Exception {
        openFromHome(0);
        editor.findViewById(R.id.imageViewText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        StyledEditText text = editor.mainEditText;

        dialog.findViewById(R.id.imageView_font).performClick();
        GridView fonts = (GridView) dialog.findViewById(R.id.gv_font_list);
        assertEquals(38, fonts.getAdapter().getCount());
        fonts.getAdapter().getView(3, null, fonts).performClick();
        // 38 fonts are offered, and picking one gives the text a typeface.
        assertNotSame(null, text.getTypeface());

        dialog.findViewById(R.id.imageView_color).performClick();
        GridView colours = (GridView) dialog.findViewById(R.id.gv_font_colors);
        colours.getAdapter().getView(4, null, colours).performClick();
        assertEquals(Color.parseColor(EmojiData.colors[4]), text.getCurrentTextColor());
        // Position 0 of the text colours opens the picker instead of applying a colour.
        colours.getAdapter().getView(0, null, colours).performClick(); // #123123: the picker
        pickerOk();
        assertEquals(RED, text.getCurrentTextColor());

        dialog.findViewById(R.id.imageView_texture).performClick();
        GridView backgrounds = (GridView) dialog.findViewById(R.id.gvColors1);
        assertTrue(dialog.findViewById(R.id.linearColors1).isShown());
        backgrounds.getAdapter().getView(5, null, backgrounds).performClick();
        ((SeekBar) dialog.findViewById(R.id.seekbarOpacity)).setProgress(128);
        int fb8c00 = Color.parseColor(EmojiData.colors[5]);
        // An opacity progress of 128 becomes alpha 0x80 on top of the chosen colour's RGB,
        // replacing its own alpha.
        assertEquals((fb8c00 & 0xFFFFFF) | 0x80000000, ((ColorDrawable) text.getBackground()).getColor());
        // Position 0 of the backgrounds clears the background, and position 1 opens the picker.
        backgrounds.getAdapter().getView(0, null, backgrounds).performClick(); // #123123: none
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
        backgrounds.getAdapter().getView(1, null, backgrounds).performClick(); // #f2f1f0: the picker
        pickerOk();
        assertEquals(RED, ((ColorDrawable) text.getBackground()).getColor());

        // Each tap moves one step through left, right and centre, then back to left.
        int[] cycle = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT };
        for (int gravity : cycle) {
            dialog.findViewById(R.id.imageView_alighment).performClick();
            assertEquals(gravity, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        int items = canvas.getItems().size();
        text.setText("");
        dialog.findViewById(R.id.imageView_dones).performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        // Empty text only shows a toast, and the dialog stays open.
        assertTrue(dialog.isShowing());
        text.setText("Happy birthday");
        dialog.findViewById(R.id.imageView_dones).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(items + 1, canvas.getItems().size());
        assertTrue(((StickerItem) last()).isSticker());
        // A new dialog's first alignment tap is left again.
        openText(editor, "").findViewById(R.id.imageView_alighment).performClick();
        assertEquals(Gravity.LEFT, editor.mainEditText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void saveWarnsWhileASlotIsEmptyThenWritesThePictureAndOpensCreations() throws Exception {
        openFromHome(0);
        addPhoto(TWO[0], RED);
        editor.findViewById(R.id.imageViewSave).performClick();
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        // With a slot still empty, Save only warns and starts nothing.
        assertNull(shadowOf(editor).getNextStartedActivity());

        addPhoto(TWO[1], BLUE);
        addEmoji(2, 0);
        PlacedItem emoji = (PlacedItem) last();
        // The second emoji is dragged to the top of the frame at (240, 20).
        stroke(new PointF(emoji.getCenterX(), emoji.getCenterY()), view(new float[] { 240, 20 }));
        addEmoji(3, 0);
        editor.findViewById(R.id.imageViewText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imageView_texture).performClick();
        GridView backgrounds = (GridView) dialog.findViewById(R.id.gvColors1);
        // Background position 6 gives the text a solid background.
        backgrounds.getAdapter().getView(6, null, backgrounds).performClick(); // #fdd835
        editor.mainEditText.setText("Happy birthday");
        dialog.findViewById(R.id.imageView_dones).performClick();
        picture(editor, "ca-before-save");
        saveFails(editor);

        editor.findViewById(R.id.imageViewSave).performClick();
        assertEquals(CreationsActivity.class.getName(), nextStarted(editor).getComponent().getClassName());
        Bitmap png = savedPicture(editor);
        assertNotNull(png);
        assertEquals(canvas.getWidth(), png.getWidth());
        // The saved picture is square, with the canvas width as both width and height.
        assertEquals(canvas.getWidth(), png.getHeight());
        Set<Integer> colours = colours(png);
        // The saved picture must contain both photo colours and the two listed colours.
        for (int wanted : new int[] { RED, BLUE, 0xFFD47B11, 0xFFFDD835 }) {
            assertTrue(colours.contains(wanted));
        }
        saveReplaces(editor, b -> editor.saveBitmapToGallery("", 100, b));
    }

    @Test
    public void backClosesTheOpenPanelThenLeaves() throws Exception {
        openFromHome(0);
        editor.findViewById(R.id.imageViewTexture).performClick();
        editor.onBackPressed();
        // Back first closes the open texture panel, then the draw panel, and only a third Back
        // finishes the editor.
        assertFalse(editor.findViewById(R.id.include_layout_texture).isShown());
        editor.findViewById(R.id.imageViewDraw).performClick();
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.dummy3).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
