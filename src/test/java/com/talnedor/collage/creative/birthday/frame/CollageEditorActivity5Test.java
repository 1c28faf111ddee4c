/*
 * Drives CollageEditorActivity5 under Robolectric with native graphics. It reaches the editor
 * through Home's fifth category and FrameGridActivity5, then checks photos, emoji, text, textures,
 * drawing, frame swaps, saving and the back key by reading pixels of the drawn canvas. Every test
 * calls open() first: it fills controller, editor, canvas and frame, and every private helper
 * reads those fields. The frame field must name the frame the editor shows, because slot(),
 * photoIn() and marker checks map that frame's coordinates onto the canvas. draw() first runs
 * queued main-looper work, so assertions see the state that posted tasks leave behind.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** CollageEditorActivity5, opened from Home's fifth category on IconSet3's frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorActivity5Test extends EditorTestSupport {
    /**
     * Drives the editor's lifecycle; the temp-folder check destroys the activity through it.
     */
    private ActivityController<CollageEditorActivity5> controller;
    private CollageEditorActivity5 editor;
    /**
     * The editor's drawing view, looked up by its layout id in open().
     */
    private FrameCanvasView canvas;
    /**
     * Drawable id of the frame on screen, copied from IconSet3.iconIds. It is not read back from
     * the editor, so after a strip click the test must reassign it before calling slot().
     */
    private int frame;
    /**
     * Paths of the two test pictures made in setUp(). The flip test shows that redBlue has red on
     * its left half and blue on its right, and green is one colour throughout.
     */
    private String redBlue, green;

    @Before
    public void setUp() throws Exception {
        // The storage permission is granted before any test opens the editor, so the editor starts
        // with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        redBlue = photo("red_blue", RED, BLUE);
        green = photo("green", GREEN, GREEN);
    }

    /** Home, its fifth category, then the frame at this position of FrameGridActivity5. */
    private void open(int position) throws Exception {
        // Taps Home's fifth category button, then the grid cell at this position, and returns the
        // controller of the CollageEditorActivity5 that this starts.
        controller = openFromHome(R.id.btn_category_5, FrameGridActivity5.class, IconSet3.iconIds, position, CollageEditorActivity5.class);
        frame = IconSet3.iconIds[position];
        editor = controller.get();
        canvas = editor.findViewById(R.id.stickeViewPath);
        // One drawing is needed before slot taps work, because that first drawing places the "+"
        // markers.
        draw();
    }

    /** The canvas as drawn now; the first drawing places the "+" markers. */
    private Bitmap draw() {
        // Runs posted work, such as the end of a flip or a photo swap, so that the bitmap shows
        // it.
        idle();
        return draw(canvas);
    }

    /** A point of the frame picture, in the canvas. */
    private PointF at(float x, float y) {
        // The canvas's own width and height are passed as the size to map against. Picture pixel
        // (x, y) of the frame comes back in canvas coordinates.
        return canvas.mapToImage(new android.graphics.Point(canvas.getWidth(), canvas.getHeight()), x, y);
    }

    private PointF slot(int i) {
        // Slot centres are {x, y} pairs in frame-picture pixels, indexed by slot number; the
        // result depends on the current value of frame.
        float[] c = new FrameData().getSlotCenters(frame)[i];
        return at(c[0], c[1]);
    }

    private void touch(int action, float... xy) {
        touch(canvas, action, xy);
    }

    private void tap(PointF p) {
        tap(canvas, p);
    }

    private List<?> items() {
        return canvas.getItems();
    }

    private StickerItem last() {
        // Reads the end of the canvas's item list; the tests use it straight after adding an emoji
        // or text to reach that new sticker.
        return (StickerItem) items().get(items().size() - 1);
    }

    private static PointF centre(StickerItem item) {
        return new PointF(item.getCenterX(), item.getCenterY());
    }

    private StickerItem photoIn(int i) {
        // Finds the photo whose region lies under slot i's centre. Returns null when the slot is
        // empty, which changePhoto()'s wait allows for.
        return photoAt(items(), slot(i));
    }

    private Hotspot marker(int i) {
        // Markers are read in slot order, so marker(i) belongs to slot i.
        return (Hotspot) canvas.hotspots.get(i);
    }

    /** Taps slot i's "+" and answers the picker as GalleryActivity does. */
    private void addPhoto(int i, String path) throws Exception {
        // The count supplier lets the shared helper wait until one more item has reached the
        // canvas.
        addPhoto(editor, canvas, slot(i), path, () -> items().size());
        draw();
    }

    /** Taps the photo in slot i, then this option of the photo menu. */
    private void photoMenu(int i, int option) {
        tap(slot(i));
        // The photo menu is the latest dialog that the tap opened; performClick runs the chosen
        // option at once.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    private void changePhoto(int i, String path) throws Exception {
        photoMenu(i, R.id.linear_changephoto);
        // Replies to the GalleryActivity launch that "change photo" started, with request code 105
        // and the new picture under "path".
        answer(editor, GalleryActivity.class, 105, "path", path);
        // The swap finishes later, so the test polls until the slot's photo carries the new path.
        // Comparing in the form path.equals(...) guards against a null image path.
        waitFor(() -> photoIn(i) != null && path.equals(photoIn(i).getImagePath()));
    }

    /** Opens the emoji dialog on category 3 and taps its emoji at this position. */
    private void addEmoji(int position) {
        addEmoji(editor, R.id.emoji_type_3, position);
        draw();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    private int pixel(Bitmap b, PointF p) {
        // Float coordinates are cut to whole pixels; a point must lie inside the bitmap.
        return b.getPixel((int) p.x, (int) p.y);
    }

    @Test
    public void opensOnTheTappedFrameWithMarkersTextureAndStrips() throws Exception {
        // Position 1 is the three-window frame; the other tests use position 0, which has two
        // windows.
        open(1);
        // The three-window frame: its lower window is see-through, and each window has a "+".
        assertEquals(0, canvas.getForegroundImage().getPixel(240, 300));
        assertEquals(3, canvas.getHotspotCount());
        for (Object m : canvas.hotspots) {
            assertFalse(((Hotspot) m).hidden);
        }
        // The frame strip holds one view per IconSet3 frame, and the texture row one per FrameData
        // texture.
        assertEquals(IconSet3.iconIds.length, ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildCount());
        assertEquals(FrameData.textures.length, ((LinearLayout) editor.findViewById(R.id.containerTextures)).getChildCount());
        // A pick of the colour swatch's entry starts on texture_final_1 instead.
        assertTrue(editor.textureResId != R.drawable.text_font_12);
        assertTrue(editor.textureResId == R.drawable.texture_final_1
                || java.util.Arrays.stream(FrameData.textures).anyMatch(t -> t == editor.textureResId));
        // Writes a snapshot named editor5; a zero-length file would mean nothing was drawn.
        assertTrue(picture(editor, "editor5").length() > 0);
    }

    @Test
    public void aPhotoGoesIntoEachSlotCutToIt() throws Exception {
        open(0);
        addPhoto(0, redBlue);
        addPhoto(1, green);
        assertEquals(redBlue, photoIn(0).getImagePath());
        assertEquals(green, photoIn(1).getImagePath());
        // Slot 1's centre lies outside photo 0's region, which shows the photo is cut to its own
        // window and not spread over the frame.
        assertFalse(photoIn(0).contains(slot(1).x, slot(1).y));
        // A filled slot hides its "+", so taps there reach the photo.
        assertTrue(marker(0).hidden && marker(1).hidden);
        // The colours are compared with near(), which allows small differences from scaling and
        // blending.
        assertTrue(near(pixel(draw(), slot(1)), GREEN));
    }

    @Test
    public void fingersMoveAPhotoAndPinchAndTurnAnEmoji() throws Exception {
        open(0);
        addPhoto(0, redBlue);
        float x = photoIn(0).getCenterX();
        // A 15-pixel horizontal drag that starts on the photo moves its centre 15 pixels, within a
        // tolerance of 1.
        drag(canvas, slot(0), 15, 0);
        assertEquals(x + 15, photoIn(0).getCenterX(), 1);

        addEmoji(0);
        StickerItem emoji = last();
        PointF c = centre(emoji);
        // The fingers start 20 pixels apart on a horizontal line through the emoji's centre.
        touch(MotionEvent.ACTION_DOWN, c.x - 10, c.y);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c.x - 10, c.y, c.x + 10, c.y);
        touch(MotionEvent.ACTION_MOVE, c.x - 10, c.y, c.x + 10, c.y);
        // The second finger now sits 40 pixels straight below the first. Distance goes from 20 to
        // 40, so scale is 40 / 20 = 2; the line turns from horizontal to vertical, an angle of
        // π/2.
        touch(MotionEvent.ACTION_MOVE, c.x - 10, c.y, c.x - 10, c.y + 40);
        assertEquals(2, emoji.getScaleX(), 0.01);
        assertEquals(Math.PI / 2, emoji.getAngle(), 0.01);
    }

    @Test
    public void aTappedPhotoFlipsTakesAnEffectOrAnotherPhoto() throws Exception {
        open(0);
        addPhoto(0, redBlue);
        PointF s = slot(0);

        photoMenu(0, R.id.layoutcancel);
        // Cancel only closes the menu; the photo stays.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        photoMenu(0, R.id.linear_flip);
        // The flip task's end: the photo is replaced off the main thread, then the toast shows.
        waitFor(() -> "Flip Photo Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Flipping writes a new image file and does not overwrite the original, so the path
        // changes.
        assertNotEquals(redBlue, photoIn(0).getImagePath());
        Bitmap b = draw();
        // Twenty pixels left of the centre is now blue and twenty right is red: the mirror of
        // redBlue.
        assertTrue(near(b.getPixel((int) s.x - 20, (int) s.y), BLUE));
        assertTrue(near(b.getPixel((int) s.x + 20, (int) s.y), RED));
        String flipped = photoIn(0).getImagePath();

        photoMenu(0, R.id.linear_effect);
        // The returned launch shows that EffectActivity received the flipped file as "inputpath".
        // Its reply, with request code 101, hands back green as "savepath".
        assertEquals(flipped, answer(editor, EffectActivity.class, 101, "savepath", green).intent.getStringExtra("inputpath"));
        waitFor(() -> photoIn(0) != null && green.equals(photoIn(0).getImagePath()));

        changePhoto(0, redBlue);
        // Changing a photo replaces the item in the slot, so the canvas still holds one item.
        assertEquals(1, items().size());

        // Leaving the editor deletes the flip's temp folder.
        File temp = new File(flipped).getParentFile();
        assertTrue(temp.exists());
        controller.pause().stop().destroy();
        assertFalse(temp.exists());
    }

    @Test
    public void aTappedEmojiGoesOnlyOnYes() throws Exception {
        open(0);
        addEmoji(0);
        Object emoji = items().get(0);
        // Tapping an emoji opens a yes/no dialog and does not remove the emoji straight away.
        tap(centre((StickerItem) emoji));
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewNo).performClick();
        // After No, the same object is still first in the list.
        assertSame(emoji, items().get(0));
        tap(centre((StickerItem) emoji));
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        // After Yes, the list is empty, because the emoji was its only item.
        assertTrue(items().isEmpty());
    }

    @Test
    public void anotherFrameTakesThePhotosIntoItsSlots() throws Exception {
        open(1);
        addPhoto(0, redBlue);
        addPhoto(1, green);
        // Three photos fill all three windows before the frame changes.
        addPhoto(2, redBlue);
        addEmoji(0);
        StickerItem emoji = last();
        LinearLayout strip = editor.findViewById(R.id.linear_frame);

        // To the two-window frame: the first two photos take its slots, the third has no place.
        click(R.id.imageViewFrame);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.include_layout_style).getVisibility());
        // Strip child 0 is IconSet3.iconIds[0], the two-window frame. Choosing it closes the style
        // panel.
        strip.getChildAt(0).performClick();
        // Kept in step with the editor so that slot() and photoIn() map the two-window frame.
        frame = IconSet3.iconIds[0];
        draw();
        assertEquals(View.GONE, editor.findViewById(R.id.include_layout_style).getVisibility());
        assertEquals(2, canvas.getHotspotCount());
        assertTrue(marker(0).hidden && marker(1).hidden);
        assertEquals(redBlue, photoIn(0).getImagePath());
        assertEquals(green, photoIn(1).getImagePath());
        RectF bounds = new RectF();
        photoIn(1).getRegion().computeBounds(bounds, true);
        // Photo 1 is re-cut to the new frame's right window: its bounds start at picture x 250 and
        // end at picture y 440, with a tolerance of 1.
        assertEquals(at(250, 40).x, bounds.left, 1);
        assertEquals(at(440, 440).y, bounds.bottom, 1);
        // Three items remain: two photos plus the emoji. The third photo is gone and is not
        // carried along.
        assertEquals(3, items().size());
        assertTrue(items().contains(emoji));
        // The last "+" tapped was the old third slot; a photo of this frame still changes.
        changePhoto(0, green);

        // Back to three windows: the third is empty again, so Save only warns.
        strip.getChildAt(1).performClick();
        frame = IconSet3.iconIds[1];
        draw();
        // Slot 2 shows its "+" again, because its photo was dropped at the switch to two windows.
        assertFalse(marker(2).hidden);
        click(R.id.imageViewSave);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        // With a window empty, Save shows the warning and never opens Creations.
        assertFalse(creationsOpened(editor));
    }

    @Test
    public void aTexturePaintsTheFrameBodyAndTheLastSwatchAColour() throws Exception {
        open(0);
        click(R.id.imageViewTexture);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.include_layout_texture).getVisibility());
        LinearLayout swatches = editor.findViewById(R.id.containerTextures);
        // Picture pixel (10, 10) is frame body, outside every window.
        PointF body = at(10, 10);

        swatches.getChildAt(1).performClick();
        assertEquals(FrameData.textures[1], editor.textureResId);
        // The canvas's body pixel must be close to the texture's top-left pixel.
        int texture = BitmapFactory.decodeResource(editor.getResources(), FrameData.textures[1]).getPixel(0, 0);
        assertTrue(near(pixel(draw(), body), texture));

        // The last swatch opens a colour picker instead of a texture. Confirming it paints the
        // body red.
        swatches.getChildAt(FrameData.textures.length - 1).performClick();
        pickerOk();
        assertTrue(near(pixel(draw(), body), RED));

        click(R.id.imageView_DoneColor);
        assertEquals(View.GONE, editor.findViewById(R.id.include_layout_texture).getVisibility());
    }

    @Test
    public void drawingUsesTheSavedColourAndTheChosenSizeWithUndoAndRedo() throws Exception {
        // The drawing colour is stored before open(), so the editor reads it when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("color_1", BLUE).commit();
        open(0);
        click(R.id.imageViewDraw);
        // dummy3 is the drawing panel that imageViewDraw shows.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.dummy3).getVisibility());
        assertEquals(BLUE, canvas.strokePaint.getColor());

        SeekBar size = editor.findViewById(R.id.dummy2);
        click(R.id.dummy4);
        assertEquals(View.VISIBLE, size.getVisibility());
        size.setProgress(30);
        assertEquals(30f, canvas.strokePaint.getStrokeWidth(), 0);
        // Progress 30 gives a width of 30, but progress 3 gives 10, so small sizes are raised to
        // 10.
        size.setProgress(3);
        assertEquals(10f, canvas.strokePaint.getStrokeWidth(), 0);

        // The picker opens at the saved colour; its choice is saved and draws.
        click(R.id.dummy6);
        // The picker opens at the saved blue; confirming it keeps blue, both in the preferences
        // and in the paint.
        pickerOk();
        assertEquals(BLUE, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        assertEquals(BLUE, canvas.strokePaint.getColor());

        drag(canvas, at(240, 240), 40, 40);
        // One drag makes exactly one stroke. dummy8 undoes it and dummy10 restores it.
        assertEquals(1, canvas.strokes.size());
        click(R.id.dummy8);
        assertEquals(0, canvas.strokes.size());
        click(R.id.dummy10);
        assertEquals(1, canvas.strokes.size());
        assertTrue(holds(draw(), BLUE));

        // dummy12 closes the drawing panel. The following addPhoto shows that slot taps reach the
        // "+" again.
        click(R.id.dummy12);
        assertEquals(View.GONE, editor.findViewById(R.id.dummy3).getVisibility());
        addPhoto(0, green);
    }

    @Test
    public void eachEmojiCategoryShowsItsEmojiAndATapAddsOne() throws Exception {
        open(0);
        click(R.id.imageViewSticker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gv_emoji);
        for (int i = 0; i < EMOJI_TYPES.length; i++) {
            // Each category button refills the same grid; its first entry must be the first id of
            // the matching group.
            dialog.findViewById(EMOJI_TYPES[i]).performClick();
            assertEquals(EMOJI_GROUPS[i][0], grid.getAdapter().getItem(0));
        }
        // The adapter builds a fresh view for item 1; clicking it adds that emoji and closes the
        // dialog.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertFalse(dialog.isShowing());
        addEmoji(2);
        assertEquals(2, items().size());
        assertTrue(((StickerItem) items().get(0)).isSticker() && last().isSticker());
        // The emoji's pixel at (48, 48) is compared with the canvas pixel at the new sticker's
        // centre.
        int emoji = BitmapFactory.decodeResource(editor.getResources(), EmojiData.group3[2]).getPixel(48, 48);
        assertTrue(near(pixel(draw(), centre(last())), emoji));
    }

    @Test
    public void theTextDialogStylesTheTextAndAddsIt() throws Exception {
        open(0);
        Dialog dialog = openText(editor, "");
        StyledEditText text = dialog.findViewById(R.id.mainEditText);

        // Working through the tabs adds nothing to the canvas; only Done adds text.
        textDialogTabsWork(dialog, text);
        assertTrue(items().isEmpty());
        text.setText("Happy");
        dialog.findViewById(R.id.imageView_dones).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(last().isSticker());
        assertTrue(holds(draw(), RED));

        // The next dialog opens centred, and its first tap aligns left again.
        dialog = openText(editor, "");
        dialog.findViewById(R.id.imageView_alighment).performClick();
        text = dialog.findViewById(R.id.mainEditText);
        // A fresh dialog starts centred, so its first alignment tap moves to left.
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // With no background chosen the sticker is its letters alone: the canvas changes only within one line's band.
        Bitmap unwritten = draw();
        text.setText("Hi Ana");
        dialog.findViewById(R.id.imageView_dones).performClick();
        Bitmap after = draw();
        // top starts at the height and bottom at -1. If no pixel changed, bottom stays below top
        // and the check fails.
        int top = after.getHeight(), bottom = -1;
        for (int y = 0; y < after.getHeight(); y++) {
            for (int x = 0; x < after.getWidth(); x++) {
                if (unwritten.getPixel(x, y) != after.getPixel(x, y)) {
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // Every changed row must fit inside 1.5 line heights. A background box or extra lines
        // would widen this band.
        assertTrue("changed rows " + top + ".." + bottom, bottom >= top && bottom - top <= 1.5 * text.getLineHeight());
    }

    @Test
    public void saveWaitsForEverySlotThenWritesThePictureAndOpensCreations() throws Exception {
        open(0);
        addPhoto(0, redBlue);
        click(R.id.imageViewSave);
        // Slot 1 is still empty, so Save only warns.
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(creationsOpened(editor));

        addPhoto(1, green);
        addEmoji(2);
        // The two emoji are dragged 60 pixels up and down from the middle, so that they do not
        // hide each other or the text.
        drag(canvas, centre(last()), 0, -60);
        addEmoji(1);
        drag(canvas, centre(last()), 0, 60);
        Dialog dialog = openText(editor, "Happy");
        dialog.findViewById(R.id.imageView_texture).performClick();
        // Gives the text the background colour that the saved picture must contain as 0xFFFDD835.
        clickColour(dialog.findViewById(R.id.gvColors1), "#fdd835");
        dialog.findViewById(R.id.imageView_dones).performClick();
        draw();

        click(R.id.imageViewSave);
        // Saving runs in the background; the test polls until Creations has been started.
        waitFor(() -> creationsOpened(editor));
        assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());
        Bitmap picture = savedPicture(editor);
        // Cropped to the frame, which spans the canvas' width.
        assertEquals(canvas.getWidth(), picture.getWidth());
        // The saved picture is square, each side equal to the canvas width.
        assertEquals(canvas.getWidth(), picture.getHeight());
        Bitmap emoji = BitmapFactory.decodeResource(editor.getResources(), EmojiData.group3[1]);
        Bitmap emoji2 = BitmapFactory.decodeResource(editor.getResources(), EmojiData.group3[2]);
        // Each photo colour, the text background and a centre pixel of each emoji must appear
        // somewhere in the saved picture.
        for (int c : new int[] { RED, BLUE, GREEN, 0xFFFDD835, emoji.getPixel(48, 48), emoji2.getPixel(48, 48) }) {
            assertTrue(Integer.toHexString(c), holds(picture, c));
        }
        // Also checks saving through saveBitmapToGallery directly, using an empty name.
        saveReplaces(editor, b -> editor.saveBitmapToGallery("", 100, b));
    }

    @Test
    public void backClosesTheOpenPanelThenLeaves() throws Exception {
        open(0);
        click(R.id.imageViewFrame);
        // The first back press only closes the open frame panel.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.include_layout_style).getVisibility());
        click(R.id.imageViewDraw);
        // onClickBack with a null view closes the drawing panel in the same way.
        editor.onClickBack(null);
        assertEquals(View.GONE, editor.findViewById(R.id.dummy3).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        // With no panel open, back finishes the activity.
        assertTrue(editor.isFinishing());
    }
}
