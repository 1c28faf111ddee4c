/*
 * Drives the second collage editor end to end under Robolectric with native graphics, always
 * reaching it through Home's third category button and the frame grid. Helpers convert
 * frame-picture coordinates into canvas coordinates through the editor's mapPoint. They fill a
 * slot by tapping its "+" and answering the gallery request, and find a photo by the bounds of its
 * clipping region. Many assertions read pixels from a fresh draw of the canvas, so steps call
 * draw() or idle() before checking. The controller, editor, canvas and frame fields are replaced
 * by every open call, and setUp must have created the photo files first.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SeekBar;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** CollageEditorActivity2, opened from Home's third category, and its jobs on frame grid 3. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorActivity2Test extends EditorTestSupport {
    // IconSet1's frames: even positions have two windows, odd ones three.
    private static final int THREE = 1;
    /**
     * Both constants are positions in IconSet1.iconIds, not window counts; open() and the
     * frame-strip clicks index the array with them.
     */
    private static final int TWO = 0;

    private Application app;
    private ActivityController<CollageEditorActivity2> controller;
    private CollageEditorActivity2 editor;
    private CollageView canvas;
    /**
     * Resource id of the frame opened last, read from IconSet1.iconIds at the opened position;
     * slot() passes it to FrameData to find slot centres.
     */
    private int frame;
    /**
     * Solid 60×60 test photos made fresh for each test. halves is built from red and blue, and the
     * flip test relies on its pixel at 0,0 turning blue once flipped.
     */
    private File red;
    private File blue;
    private File green;
    private File halves;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The storage grant and the missing network are both set before any activity opens,
        // because every test starts by walking through Home.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Offline: Home fetches no app list.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Each photo lives under Pictures, and its absolute path is the value later compared with
        // a StickerItem's image path.
        red = photo("Pictures/red", 60, 60, Color.RED, Color.RED);
        blue = photo("Pictures/blue", 60, 60, Color.BLUE, Color.BLUE);
        green = photo("Pictures/green", 60, 60, Color.GREEN, Color.GREEN);
        halves = photo("Pictures/halves", 60, 60, Color.RED, Color.BLUE);
    }

    /** Home → third category → the grid's frame at position → the editor. */
    private void open(int position) {
        // Each call replaces controller, editor and canvas. The draw-panel test calls open twice
        // and afterwards reads only the second editor's canvas.
        controller = openFromHome(R.id.btn_category_3, FrameGridActivity3.class, IconSet1.iconIds, position, CollageEditorActivity2.class);
        frame = IconSet1.iconIds[position];
        editor = controller.get();
        canvas = editor.collageView;
        // A first draw runs here, so later mapped points and pixel reads follow a canvas that has
        // already rendered once.
        draw();
    }

    private Bitmap draw() {
        return draw(canvas);
    }

    /** Where a point of the frame picture is drawn on the canvas. */
    private PointF onCanvas(float x, float y) {
        // mapPoint scales a frame-picture point by the screen size; for example, frameBody maps
        // frame pixel 10,10 to wherever that pixel lands on the canvas.
        return canvas.mapPoint(editor.getScreenSize(), x, y);
    }

    private PointF slot(int frame, int i) {
        // getSlotCenters is indexed by slot number and yields an x,y pair in frame-picture
        // coordinates, which onCanvas then maps to canvas coordinates.
        float[] c = new FrameData().getSlotCenters(frame)[i];
        return onCanvas(c[0], c[1]);
    }

    private void touch(int action, float x, float y) {
        touch(canvas, action, x, y);
    }

    private void tap(PointF p) {
        tap(canvas, p);
        idle();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /**
     * The boolean passed to items splits the canvas items: false keeps the slot photos, true keeps
     * stickers, that is emoji and text.
     */
    private List<StickerItem> photos() {
        return items(canvas.getItems(), false);
    }

    private List<StickerItem> stickers() {
        return items(canvas.getItems(), true);
    }

    /** Taps the "+" of slot i and picks the photo. */
    private void fill(int i, File photo) throws Exception {
        // The count is taken before the tap because the picked photo is added asynchronously;
        // waitFor polls until exactly one more photo exists.
        int before = photos().size();
        tap(slot(frame, i));
        // Request code 100 with the extra "path" answers the "+" tap. Later, changing a photo
        // answers code 105, and effects answer code 101 with "savepath".
        answer(editor, GalleryActivity.class, 100, "path", photo.getAbsolutePath());
        waitFor(() -> photos().size() == before + 1);
        idle();
        draw();
    }

    /** A three-window frame with a red, a blue and a green photo. */
    private void openFull() throws Exception {
        open(THREE);
        fill(0, red);
        fill(1, blue);
        fill(2, green);
    }

    /** The photo whose slot holds the point. */
    private StickerItem photoAt(PointF p) {
        // Returns the first photo, in item order, whose region bounds contain the point, or null
        // when no bounds contain it.
        for (StickerItem item : photos()) {
            RectF r = new RectF();
            item.getRegion().computeBounds(r, true);
            if (r.contains(p.x, p.y)) {
                return item;
            }
        }
        return null;
    }

    private static int pixelOf(int drawable) {
        // The centre pixel of the decoded drawable stands for the texture's colour when it is
        // compared with the canvas.
        Bitmap b = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The colour the canvas shows on the frame body (frame pixel 10,10). */
    private int frameBody() {
        // The point is mapped first and a fresh draw is sampled afterwards, so the result reflects
        // a texture or colour change made just before.
        PointF p = onCanvas(10, 10);
        return draw().getPixel((int) p.x, (int) p.y);
    }

    @Test
    public void opensOnTheTappedFrameWithItsSlotsStripAndTextures() {
        open(THREE);
        Bitmap frame = canvas.getPhotoBitmap();
        // The frame bitmap width is pinned at 480 pixels, and the three markers are one "+" for
        // each window of the odd-position frame.
        assertEquals(480, frame.getWidth());
        assertEquals(3, canvas.markers.size());
        // The frame strip holds one child per IconSet1 icon, and the texture panel holds one
        // swatch per FrameData texture.
        assertEquals(IconSet1.iconIds.length, ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildCount());
        assertEquals(FrameData.textures.length, ((LinearLayout) editor.findViewById(R.id.containerTextures)).getChildCount());
        // The frame body wears the texture picked at the start.
        assertEquals(pixelOf(editor.textureId), frameBody());
    }

    @Test
    public void plusPlacesThePickedPhotoInItsSlotAndSaveWaitsForEverySlot() throws Exception {
        open(THREE);
        fill(0, red);
        click(R.id.imageViewSave);
        // With only one of three slots filled, Save shows this toast instead of writing a picture.
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        fill(1, blue);
        fill(2, green);
        // Each photo is clipped to its own slot and every "+" is gone.
        for (int i = 0; i < 3; i++) {
            assertNotNull(photoAt(slot(frame, i)));
            // Each marker is a Hotspot whose hidden flag becomes set once its slot holds a photo.
            assertTrue(((Hotspot) canvas.markers.get(i)).hidden);
        }
        PointF p = slot(frame, 1);
        // Slot 1 holds the solid blue photo, so its centre pixel on the canvas must be exactly
        // blue.
        assertEquals(Color.BLUE, draw().getPixel((int) p.x, (int) p.y));
    }

    @Test
    public void photoOptionsFlipApplyEffectsChangeThePhotoOrCancel() throws Exception {
        open(THREE);
        fill(0, halves);
        PointF p = slot(frame, 0);

        tap(p);
        // Tapping a filled slot opens the photo-options dialog instead of the gallery; its cancel
        // view dismisses it.
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.layoutcancel).performClick();
        assertFalse(options.isShowing());

        tap(p);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_flip).performClick();
        // The flip task's end: the photo is replaced off the main thread, then the toast shows.
        waitFor(() -> "Flip Photo Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The flip writes a new file rather than overwriting halves, so the path changes and the
        // new file's corner is blue.
        assertNotEquals(halves.getAbsolutePath(), photoAt(p).getImagePath());
        Bitmap flipped = BitmapFactory.decodeFile(photoAt(p).getImagePath());
        assertEquals(Color.BLUE, flipped.getPixel(0, 0));

        String flippedPath = photoAt(p).getImagePath();
        tap(p);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_effect).performClick();
        // peek leaves the started intent in place, so answer can still consume it; the effect
        // screen receives the flipped file as "inputpath".
        ShadowActivity.IntentForResult effect = shadowOf(editor).peekNextStartedActivityForResult();
        assertEquals(flippedPath, effect.intent.getStringExtra("inputpath"));
        answer(editor, EffectActivity.class, 101, "savepath", green.getAbsolutePath());
        waitFor(() -> green.getAbsolutePath().equals(photoAt(p).getImagePath()));

        tap(p);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_changephoto).performClick();
        answer(editor, GalleryActivity.class, 105, "path", blue.getAbsolutePath());
        waitFor(() -> blue.getAbsolutePath().equals(photoAt(p).getImagePath()));
        // Changing a photo replaces the one in the slot, so the count stays at one.
        assertEquals(1, photos().size());

        // Leaving the editor removes the flipped photos' temp folder.
        assertTrue(new File(flippedPath).exists());
        controller.destroy();
        // The flipped file's parent folder exists until destroy and is gone afterwards.
        assertFalse(new File(flippedPath).getParentFile().exists());
    }

    @Test
    public void frameStripMovesThePhotosIntoTheNewFramesSlots() throws Exception {
        openFull();
        click(R.id.imageViewFrame);
        View strip = editor.findViewById(R.id.include_layout_style);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Strip children carry the icon ids as view ids, so finding the view by
        // IconSet1.iconIds[TWO] selects the two-window frame.
        editor.findViewById(IconSet1.iconIds[TWO]).performClick();
        idle();
        draw();
        assertEquals(View.GONE, strip.getVisibility());
        // The marker count follows the new frame: two "+" markers for two windows.
        assertEquals(2, canvas.markers.size());
        // Two windows now: the first two photos move into them, the third is left out.
        assertEquals(2, photos().size());
        // Photos keep their order, so slot 0 gets red and slot 1 gets blue, while green is
        // dropped.
        assertEquals(red.getAbsolutePath(), photoAt(slot(IconSet1.iconIds[TWO], 0)).getImagePath());
        assertEquals(blue.getAbsolutePath(), photoAt(slot(IconSet1.iconIds[TWO], 1)).getImagePath());

        // The last "+" tapped was slot 3, which the new frame lacks: a photo can still be replaced.
        PointF p = slot(IconSet1.iconIds[TWO], 1);
        // Slot 1 of the new frame is tapped after the frame change, and the change-photo answer
        // with code 105 must still land in that slot.
        tap(p);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_changephoto).performClick();
        answer(editor, GalleryActivity.class, 105, "path", green.getAbsolutePath());
        waitFor(() -> green.getAbsolutePath().equals(photoAt(p).getImagePath()));

        // Back to three windows: the third is empty again, so Save only warns.
        editor.findViewById(IconSet1.iconIds[THREE]).performClick();
        // After switching back to three windows, only two photos exist, so Save must not write a
        // picture.
        saveOnlyWarns(editor);
    }

    @Test
    public void emojiCategoriesAddAStickerThatMovesAndIsDeletedOnlyOnYes() throws Exception {
        open(THREE);
        click(R.id.imageViewSticker);
        Dialog emojiDialog = ShadowDialog.getLatestDialog();
        GridView grid = emojiDialog.findViewById(R.id.gv_emoji);
        ListAdapter adapter = grid.getAdapter();
        // The adapter is read once; after each category button its first item must equal that
        // group's first emoji, so the same adapter object is refilled.
        for (int i = 0; i < EMOJI_TYPES.length; i++) {
            emojiDialog.findViewById(EMOJI_TYPES[i]).performClick();
            assertEquals(EMOJI_GROUPS[i][0], adapter.getItem(0));
        }
        emojiDialog.findViewById(R.id.emoji_type_5).performClick();
        // Clicking the first cell adds that emoji as a sticker and closes the dialog.
        adapter.getView(0, null, grid).performClick();
        idle();
        assertFalse(emojiDialog.isShowing());
        assertEquals(1, stickers().size());
        StickerItem emoji = stickers().get(0);

        // A drag moves it.
        float x = emoji.getCenterX();
        float y = emoji.getCenterY();
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(MotionEvent.ACTION_UP, x + 30, y + 20);
        // A tolerance of one pixel covers rounding in the drag: a move of 30,20 must shift the
        // centre by 30,20.
        assertEquals(x + 30, emoji.getCenterX(), 1);
        assertEquals(y + 20, emoji.getCenterY(), 1);

        PointF at = new PointF(emoji.getCenterX(), emoji.getCenterY());
        // Tapping a sticker opens a yes/no dialog; No keeps the sticker, and only Yes removes it.
        tap(at);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewNo).performClick();
        assertEquals(1, stickers().size());
        tap(at);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        assertEquals(0, stickers().size());
    }

    @Test
    public void textDialogSetsFontColoursAlignmentAndAddsTheTextOnlyWhenThereIsSome() throws Exception {
        open(THREE);
        click(R.id.imageViewText);
        Dialog text = editor.textDialog;
        StyledEditText edit = editor.mainEditText;
        InputMethodManager keyboard = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opening the text dialog shows the soft keyboard, and the keyboard button hides it.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        text.findViewById(R.id.imageView_keyboard).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        text.findViewById(R.id.imageView_font).performClick();
        GridView fonts = text.findViewById(R.id.gv_font_list);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        // The font grid is pinned at 38 entries; clicking entry 5 must change the typeface away
        // from the starting one.
        assertEquals(38, fonts.getAdapter().getCount());
        android.graphics.Typeface before = edit.getTypeface();
        fonts.getAdapter().getView(5, null, fonts).performClick();
        assertNotEquals(before, edit.getTypeface());

        text.findViewById(R.id.imageView_color).performClick();
        GridView colours = text.findViewById(R.id.gv_font_colors);
        assertEquals(View.VISIBLE, colours.getVisibility());
        assertEquals(View.GONE, fonts.getVisibility());
        // A listed swatch applies its colour at once. The "#123123" swatch opens a colour picker
        // instead, and accepting it leaves red.
        clickColour(colours, "#1e88e5");
        assertEquals(Color.parseColor("#1e88e5"), edit.getCurrentTextColor());
        clickColour(colours, "#123123");
        pickerOk();
        assertEquals(Color.RED, edit.getCurrentTextColor());

        text.findViewById(R.id.imageView_texture).performClick();
        GridView backgrounds = text.findViewById(R.id.gvColors1);
        assertEquals(View.VISIBLE, backgrounds.getVisibility());
        assertEquals(View.VISIBLE, text.findViewById(R.id.linearColors1).getVisibility());
        clickColour(backgrounds, "#fdd835");
        ((SeekBar) text.findViewById(R.id.seekbarOpacity)).setProgress(128);
        assertEquals(Color.argb(128, 0xfd, 0xd8, 0x35), ((ColorDrawable) edit.getBackground()).getColor());
        clickColour(backgrounds, "#123123");
        // "#123123" in the background grid clears the background to alpha 0, while "#f2f1f0" opens
        // the picker, which sets red.
        assertEquals(0, Color.alpha(((ColorDrawable) edit.getBackground()).getColor()));
        clickColour(backgrounds, "#f2f1f0");
        pickerOk();
        assertEquals(Color.RED, ((ColorDrawable) edit.getBackground()).getColor());

        // Alignment cycles left, right, centre and back to left. Only the horizontal bits are
        // compared, because the vertical gravity can differ.
        int[] cycle = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT };
        for (int gravity : cycle) {
            text.findViewById(R.id.imageView_alighment).performClick();
            assertEquals(gravity, edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        // Done with empty text shows a toast and keeps the dialog open; with text it closes and
        // adds one sticker.
        text.findViewById(R.id.imageView_dones).performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(text.isShowing());
        edit.setText("Happy");
        text.findViewById(R.id.imageView_dones).performClick();
        assertFalse(text.isShowing());
        assertEquals(1, stickers().size());
        // A new dialog's first alignment tap is left again.
        click(R.id.imageViewText);
        editor.textDialog.findViewById(R.id.imageView_alighment).performClick();
        assertEquals(Gravity.LEFT, editor.mainEditText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void texturePanelTexturesTheFrameAndItsLastSwatchColoursIt() {
        open(THREE);
        click(R.id.imageViewTexture);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.include_layout_texture).getVisibility());
        LinearLayout swatches = editor.findViewById(R.id.containerTextures);
        // The first swatch applies its texture directly. The last swatch opens the colour picker,
        // and accepting it colours the frame body red.
        swatches.getChildAt(0).performClick();
        assertEquals(pixelOf(FrameData.textures[0]), frameBody());
        swatches.getChildAt(FrameData.textures.length - 1).performClick();
        pickerOk();
        assertEquals(Color.RED, frameBody());
        click(R.id.imageView_DoneColor);
        assertEquals(View.GONE, editor.findViewById(R.id.include_layout_texture).getVisibility());
    }

    @Test
    public void drawPanelDrawsStrokesInTheChosenSizeAndKeptColourWithUndoRedoAndClose() {
        // The colour stored under "color_1" is seeded before the editor opens, so the draw panel
        // starts from it and keeps it afterwards.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("color_1", Color.BLUE).commit();
        open(THREE);
        click(R.id.imageViewDraw);
        click(R.id.dummy4);
        ((SeekBar) editor.findViewById(R.id.dummy2)).setProgress(30);
        // The dummy2 seek bar's progress becomes the brush stroke width directly: progress 30
        // gives width 30.
        assertEquals(30, canvas.brushPaint.getStrokeWidth(), 0);
        click(R.id.dummy6);
        pickerOk(); // it opens at the kept colour
        assertEquals(Color.BLUE, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        assertEquals(Color.BLUE, canvas.brushPaint.getColor());

        touch(MotionEvent.ACTION_DOWN, 100, 150);
        touch(MotionEvent.ACTION_MOVE, 150, 200);
        touch(MotionEvent.ACTION_UP, 200, 250);
        // One down, move and up sequence makes one stroke. The dummy8 button takes it off the
        // list, and dummy10 puts it back.
        assertEquals(1, canvas.strokes.size());
        click(R.id.dummy8);
        assertEquals(0, canvas.strokes.size());
        click(R.id.dummy10);
        assertEquals(1, canvas.strokes.size());

        // After dummy12, dummy3 is gone and touches draw no more, so the stroke count stays at
        // one.
        click(R.id.dummy12);
        assertEquals(View.GONE, editor.findViewById(R.id.dummy3).getVisibility());
        touch(MotionEvent.ACTION_DOWN, 100, 150);
        touch(MotionEvent.ACTION_MOVE, 150, 200);
        touch(MotionEvent.ACTION_UP, 200, 250);
        assertEquals(1, canvas.strokes.size());

        // The colour is kept for the next editor.
        open(TWO);
        assertEquals(Color.BLUE, canvas.brushPaint.getColor());
    }

    @Test
    public void saveWritesThePictureWithPhotosEmojiAndTextAndOpensCreations() throws Exception {
        openFull();
        click(R.id.imageViewSticker);
        GridView emojis = ShadowDialog.getLatestDialog().findViewById(R.id.gv_emoji);
        emojis.getAdapter().getView(0, null, emojis).performClick();
        click(R.id.imageViewText);
        editor.mainEditText.setText("Happy");
        editor.textDialog.findViewById(R.id.imageView_texture).performClick();
        GridView backgrounds = editor.textDialog.findViewById(R.id.gvColors1);
        clickColour(backgrounds, "#fdd835");
        editor.textDialog.findViewById(R.id.imageView_dones).performClick();
        // The text lands where the emoji is; it is dragged aside.
        StickerItem textItem = stickers().get(1);
        touch(MotionEvent.ACTION_DOWN, textItem.getCenterX(), textItem.getCenterY());
        touch(MotionEvent.ACTION_MOVE, textItem.getCenterX() + 200, textItem.getCenterY());
        touch(MotionEvent.ACTION_UP, textItem.getCenterX() + 200, textItem.getCenterY());
        idle();
        picture(editor, "collage_editor_2");
        saveFails(editor);

        // Starts queued earlier are drained, so the next started activity read after Save is the
        // one Save launched.
        while (shadowOf(editor).getNextStartedActivity() != null) {
            // the picker's earlier starts
        }
        click(R.id.imageViewSave);
        assertEquals(CreationsActivity.class.getName(), nextStarted(editor).getComponent().getClassName());
        File saved = saved(app);
        // Save sets creationsMode to 2 and names the file after the app name followed by an
        // underscore.
        assertEquals(2, AppConfig2.creationsMode);
        assertTrue(saved.getName().startsWith(app.getString(R.string.app_name) + "_"));
        Bitmap picture = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // The saved picture is square, with the canvas width as both its width and its height.
        assertEquals(canvas.getWidth(), picture.getWidth());
        assertEquals(canvas.getWidth(), picture.getHeight());
        int emoji = pixelOf(EmojiData.emojis[0]);
        // Each photo colour, the first emoji's centre colour and the text background must appear
        // unaltered somewhere in the saved picture.
        for (int colour : new int[] { Color.RED, Color.BLUE, Color.GREEN, emoji, Color.parseColor("#fdd835") }) {
            assertTrue("colour " + Integer.toHexString(colour), holdsExactly(picture, colour));
        }
        saveReplaces(app, b -> editor.saveBitmap("", 100, b));
    }

    private static boolean holdsExactly(Bitmap b, int colour) {
        // Every second pixel is checked in both directions, a quarter of the picture; any 2×2
        // block of the colour still contains a checked point.
        for (int x = 0; x < b.getWidth(); x += 2) {
            for (int y = 0; y < b.getHeight(); y += 2) {
                if (b.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void backClosesTheOpenPanelThenLeaves() {
        open(THREE);
        click(R.id.imageViewFrame);
        // The first Back only hides the open frame strip and keeps the editor running; the second
        // Back finishes it.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.include_layout_style).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
