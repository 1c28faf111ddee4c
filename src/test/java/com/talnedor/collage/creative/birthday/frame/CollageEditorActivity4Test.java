/*
 * Drives CollageEditorActivity4 end to end under Robolectric with native graphics. Each test opens
 * the editor from the home screen's seventh category, acts on its DrawingCollageView, and checks
 * items, hotspots, rendered pixels and the saved picture. setUp only grants storage writes and
 * makes two photo files; unlike the CollageEditorActivity3 tests, these start no stub server.
 * Helpers turn frame-picture coordinates into canvas points through mapPoint, and draw() calls
 * idle() before each render. Shared steps such as openFromHome, answer, waitFor and saveReplaces
 * come from EditorTestSupport.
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
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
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
import java.util.ArrayList;

/** CollageEditorActivity4, opened from Home's seventh category on IconSet5's frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorActivity4Test extends EditorTestSupport {
    /**
     * Kept so the flip test can pause, stop and destroy the editor.
     */
    private ActivityController<CollageEditorActivity4> controller;
    private CollageEditorActivity4 editor;
    /**
     * The editor's canvas under the id stickeViewPath; its hotspots play the part of slot markers.
     */
    private DrawingCollageView canvas;
    /**
     * Resource id of the open frame; slot() depends on it, so a frame switch in a test must also
     * update it.
     */
    private int frame;
    /**
     * redBlue has a different colour on each side, so a flip shows in pixels; green is a single
     * colour.
     */
    private String redBlue, green;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        redBlue = photo("red_blue", RED, BLUE);
        green = photo("green", GREEN, GREEN);
    }

    /** Home → seventh category → FrameGridActivity7 → the frame at this grid position. */
    private void open(int position) throws Exception {
        // The position indexes IconSet5.iconIds in the grid tap and in the frame the editor opens.
        controller = openFromHome(R.id.btn_category_7, FrameGridActivity7.class, IconSet5.iconIds, position, CollageEditorActivity4.class);
        frame = IconSet5.iconIds[position];
        editor = controller.get();
        canvas = editor.findViewById(R.id.stickeViewPath);
        // The first render places the hotspots that slot taps must hit.
        draw();
    }

    /** The canvas as it is drawn now (this also places the "+" markers). */
    private Bitmap draw() {
        idle();
        return draw(canvas);
    }

    /** A point of the frame (in the frame picture's pixels) in the canvas. */
    private PointF at(float x, float y) {
        // Uses the canvas's current size, so points are right only after layout. For example,
        // at(10, 10) lands near the frame's top-left corner.
        return canvas.mapPoint(new Point(canvas.getWidth(), canvas.getHeight()), x, y);
    }

    private PointF slot(int i) {
        // Centres are {x, y} pairs in frame-picture pixels. An index at or past the frame's slot
        // count throws.
        float[] c = new FrameData().getSlotCenters(frame)[i];
        return at(c[0], c[1]);
    }

    private void touch(int action, float... xy) {
        touch(canvas, action, xy);
    }

    private void tap(PointF p) {
        tap(canvas, p);
    }

    private ArrayList<?> items() {
        return canvas.getItems();
    }

    private StickerItem photoIn(int i) {
        // Finds the item covering slot i's centre, which still works after a drag or a frame
        // switch; tests treat null as an empty slot.
        return photoAt(items(), slot(i));
    }

    /** Taps slot i's "+" and returns the picked photo as GalleryActivity does. */
    private void addPhoto(int i, String path) throws Exception {
        // Completion is judged by the item count growing, since this canvas is counted through
        // items().
        addPhoto(editor, canvas, slot(i), path, () -> items().size());
        draw();
    }

    /** Opens the emoji dialog, shows the category and taps its emoji at this position. */
    private void addEmoji(int category, int position) throws Exception {
        // EMOJI_TYPES is zero-based, so category 1 is EMOJI_TYPES[0].
        addEmoji(editor, EMOJI_TYPES[category - 1], position);
        draw();
    }

    /**
     * Frame 1 opens with three visible hotspots and strips holding one child for each texture and
     * each IconSet5 frame.
     */
    @Test
    public void opensOnTheTappedFrameWithMarkersTextureAndStrips() throws Exception {
        open(1);
        // The frame with three windows: the third spans the lower half.
        assertEquals(0, canvas.getImageBitmap().getPixel(240, 300));
        assertEquals(3, canvas.getHotspotCount());
        for (Object m : canvas.hotspots) {
            assertFalse(((Hotspot) m).hidden);
        }
        assertEquals(FrameData.textures.length, ((LinearLayout) editor.findViewById(R.id.containerTextures)).getChildCount());
        assertEquals(IconSet5.iconIds.length, ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildCount());
        // The starting textureId is a strip texture or texture_final_1, never the text font
        // drawable.
        assertNotEquals(R.drawable.text_font_12, editor.textureId);
        assertTrue(editor.textureId == R.drawable.texture_final_1
                || java.util.Arrays.stream(FrameData.textures).anyMatch(t -> t == editor.textureId));
        assertTrue(picture(editor, "editor4").length() > 0);
    }

    /**
     * Two photos land in the two tapped slots, each clipped so it doesn't reach into the other.
     */
    @Test
    public void photosGoIntoEverySlotClippedToIt() throws Exception {
        open(0);
        addPhoto(0, redBlue);
        addPhoto(1, green);
        StickerItem first = photoIn(0), second = photoIn(1);
        assertEquals(redBlue, first.getImagePath());
        assertEquals(green, second.getImagePath());
        assertFalse(first.contains(slot(1).x, slot(1).y));
        // Every hotspot is hidden once every slot holds a photo.
        for (Object m : canvas.hotspots) {
            assertTrue(((Hotspot) m).hidden);
        }
        Bitmap b = draw();
        assertTrue(near(b.getPixel((int) slot(1).x, (int) slot(1).y), GREEN));
    }

    /**
     * A one-finger drag moves a photo 20 px; two fingers then scale and turn an emoji.
     */
    @Test
    public void photosEmojiAndTextMovePinchAndTurn() throws Exception {
        open(0);
        addPhoto(0, redBlue);
        StickerItem p = photoIn(0);
        float x = p.getCenterX();
        drag(canvas, slot(0), 20, 0);
        assertEquals(x + 20, p.getCenterX(), 1);

        addEmoji(1, 0);
        StickerItem emoji = (StickerItem) items().get(items().size() - 1);
        PointF c = new PointF(emoji.getCenterX(), emoji.getCenterY());
        touch(MotionEvent.ACTION_DOWN, c.x - 10, c.y);
        // Shifting 1 into the pointer-index bits makes this event report the second finger.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c.x - 10, c.y, c.x + 10, c.y);
        touch(MotionEvent.ACTION_MOVE, c.x - 10, c.y, c.x + 10, c.y);
        touch(MotionEvent.ACTION_MOVE, c.x - 10, c.y, c.x - 10, c.y + 30);
        // Finger distance goes from 20 to 30 px, a scale of 1.5, above 1.2; the finger line turns
        // a quarter turn, over 0.5 in either angle unit.
        assertTrue(emoji.getScaleX() > 1.2f);
        assertTrue(Math.abs(emoji.getAngle()) > 0.5f);
    }

    /**
     * The options dialog covers cancel, flip, effect and change photo. Each result replaces the
     * photo in slot 0 rather than adding one.
     */
    @Test
    public void aTappedPhotoFlipsTakesAnEffectOrAnotherPhoto() throws Exception {
        open(0);
        addPhoto(0, redBlue);
        PointF s = slot(0);

        tap(s);
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.layoutcancel).performClick();
        assertFalse(options.isShowing());

        tap(s);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_flip).performClick();
        // The flip task's end: the photo is replaced off the main thread, then the toast shows.
        waitFor(() -> "Flip Photo Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // A flip writes a new file, so the slot's path is no longer redBlue.
        assertNotEquals(redBlue, photoIn(0).getImagePath());
        Bitmap b = draw();
        // After the mirror, the colours left and right of the slot centre are swapped.
        assertTrue(near(b.getPixel((int) s.x - 20, (int) s.y), BLUE));
        assertTrue(near(b.getPixel((int) s.x + 20, (int) s.y), RED));
        String flipped = photoIn(0).getImagePath();

        tap(s);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_effect).performClick();
        // Request code 101 and extra "savepath" answer EffectActivity, whose "inputpath" must be
        // the flipped copy.
        assertEquals(flipped, answer(editor, EffectActivity.class, 101, "savepath", green).intent.getStringExtra("inputpath"));
        // Polls with a null check, because the slot can be briefly empty while the photo is
        // replaced.
        waitFor(() -> photoIn(0) != null && green.equals(photoIn(0).getImagePath()));

        tap(s);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_changephoto).performClick();
        // Request code 105 with extra "path" answers the gallery; the count of 1 shows the old
        // photo was removed.
        answer(editor, GalleryActivity.class, 105, "path", redBlue);
        waitFor(() -> photoIn(0) != null && redBlue.equals(photoIn(0).getImagePath()));
        assertEquals(1, items().size());

        // Closing the editor removes the flip's temp files.
        File temp = new File(flipped).getParentFile();
        assertTrue(temp.exists());
        // The folder of the flip copy exists until the editor is destroyed and is gone afterwards.
        controller.pause().stop().destroy();
        assertFalse(temp.exists());
    }

    /**
     * Delete needs confirmation: No leaves the same emoji object in place, and Yes empties the
     * list.
     */
    @Test
    public void aTappedEmojiIsDeletedOnlyOnYes() throws Exception {
        open(0);
        addEmoji(1, 0);
        Object emoji = items().get(0);
        PointF c = new PointF(((StickerItem) emoji).getCenterX(), ((StickerItem) emoji).getCenterY());
        tap(c);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewNo).performClick();
        assertSame(emoji, items().get(0));
        tap(c);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        assertTrue(items().isEmpty());
    }

    /**
     * After a frame switch, photos keep their slot indexes in the new frame, and the emoji keeps
     * its exact position.
     */
    @Test
    public void anotherFrameTakesThePhotosIntoItsSlotsAndKeepsTheEmoji() throws Exception {
        open(0);
        addPhoto(0, redBlue);
        addPhoto(1, green);
        addEmoji(1, 0);
        StickerItem emoji = (StickerItem) items().get(2);
        float ex = emoji.getCenterX();

        editor.findViewById(R.id.imageViewFrame).performClick();
        View panel = editor.findViewById(R.id.include_layout_style);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildAt(1).performClick();
        frame = IconSet5.iconIds[1];
        draw();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(0, canvas.getImageBitmap().getPixel(240, 300));
        assertEquals(3, canvas.getHotspotCount());
        // The photos take the new frame's first two slots, in order; the third stays empty.
        assertEquals(redBlue, photoIn(0).getImagePath());
        assertEquals(green, photoIn(1).getImagePath());
        RectF bounds = new RectF();
        photoIn(1).getRegion().computeBounds(bounds, true);
        // Slot 1 of the new frame runs from x 250 to y 230 in frame pixels; the clip bounds must
        // match those mapped points within 1 px.
        assertEquals(at(250, 40).x, bounds.left, 1);
        assertEquals(at(440, 230).y, bounds.bottom, 1);
        assertTrue(((Hotspot) canvas.hotspots.get(1)).hidden);
        // Hotspot 2 stays visible because no photo moved into slot 2.
        assertFalse(((Hotspot) canvas.hotspots.get(2)).hidden);
        assertTrue(items().contains(emoji));
        assertEquals(ex, emoji.getCenterX(), 0);

        // A third photo, to two windows and back: the third has gone, so Save only warns.
        addPhoto(2, redBlue);
        ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildAt(0).performClick();
        ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildAt(1).performClick();
        draw();
        // Frame 0 drops the slot 2 photo, so after returning to frame 1 that slot is empty and
        // Save only warns.
        saveOnlyWarns(editor);
    }

    /**
     * A texture swatch sets textureId and paints the frame body; the last swatch's picker paints
     * it in the picked colour, and DoneColor hides the panel.
     */
    @Test
    public void aTexturePaintsTheFrameBodyAndTheLastSwatchAColour() throws Exception {
        open(0);
        editor.findViewById(R.id.imageViewTexture).performClick();
        View panel = editor.findViewById(R.id.include_layout_texture);
        assertEquals(View.VISIBLE, panel.getVisibility());
        LinearLayout swatches = editor.findViewById(R.id.containerTextures);
        // A frame point outside every window, where the body's fill shows.
        PointF body = at(10, 10);

        swatches.getChildAt(1).performClick();
        assertEquals(FrameData.textures[1], editor.textureId);
        assertTrue(near(draw().getPixel((int) body.x, (int) body.y), 0xFF78C8E6));

        swatches.getChildAt(FrameData.textures.length - 1).performClick();
        pickerOk();
        assertTrue(near(draw().getPixel((int) body.x, (int) body.y), RED));

        editor.findViewById(R.id.imageView_DoneColor).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void drawingMakesStrokesInTheSavedColourAndSizeWithUndoAndRedo() throws Exception {
        // Set before open, because the draw panel reads color_1 for the stroke colour.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("color_1", BLUE).commit();
        open(0);
        editor.findViewById(R.id.imageViewDraw).performClick();
        View panel = editor.findViewById(R.id.dummy3);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(BLUE, canvas.strokePaint.getColor());

        SeekBar size = editor.findViewById(R.id.dummy2);
        // dummy4 hides and shows the size bar in turn.
        editor.findViewById(R.id.dummy4).performClick();
        assertEquals(View.INVISIBLE, size.getVisibility());
        editor.findViewById(R.id.dummy4).performClick();
        assertEquals(View.VISIBLE, size.getVisibility());
        size.setProgress(30);
        assertEquals(30f, canvas.strokePaint.getStrokeWidth(), 0);
        size.setProgress(3);
        // Progress 3 gives width 10, not 3, so widths below 10 are raised to 10, while 30 stays
        // 30.
        assertEquals(10f, canvas.strokePaint.getStrokeWidth(), 0);

        // The picker opens at the saved colour; its colour is kept in the preferences and draws
        // the next strokes.
        editor.findViewById(R.id.dummy6).performClick();
        // With color_1 still BLUE, OK leaves the paint BLUE, showing that the picker starts from
        // the saved colour.
        pickerOk();
        assertEquals(BLUE, canvas.strokePaint.getColor());
        PreferenceManager.getDefaultSharedPreferences(editor).edit().remove("color_1").commit();
        editor.findViewById(R.id.dummy6).performClick();
        pickerOk();
        // After the key is removed, OK stores its own colour, and the paint takes the same value.
        assertEquals(-845543, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        assertEquals(-845543, canvas.strokePaint.getColor());

        // One drag makes one stroke. dummy8 removes it and dummy10 puts it back.
        drag(canvas, at(240, 240), 40, 40);
        assertEquals(1, canvas.strokes.size());
        editor.findViewById(R.id.dummy8).performClick();
        assertEquals(0, canvas.strokes.size());
        editor.findViewById(R.id.dummy10).performClick();
        assertEquals(1, canvas.strokes.size());
        assertTrue(holds(draw(), -845543));

        // dummy12 closes the draw panel. The photo add that follows only works if slot taps reach
        // the hotspots again.
        editor.findViewById(R.id.dummy12).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        addPhoto(0, green);
    }

    /**
     * Every category shows its group's first emoji first; a grid click adds one emoji and
     * dismisses the dialog.
     */
    @Test
    public void eachEmojiCategoryShowsItsEmojiAndATapAddsOne() throws Exception {
        open(0);
        editor.findViewById(R.id.imageViewSticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gv_emoji);
        for (int i = 0; i < EMOJI_TYPES.length; i++) {
            dialog.findViewById(EMOJI_TYPES[i]).performClick();
            assertEquals(EMOJI_GROUPS[i][0], grid.getAdapter().getItem(0));
        }
        grid.getAdapter().getView(1, null, grid).performClick();
        assertFalse(dialog.isShowing());
        addEmoji(3, 2);
        // The grid click and addEmoji each add one item, both stickers.
        assertEquals(2, items().size());
        for (Object o : items()) {
            assertTrue(((StickerItem) o).isSticker());
        }
        assertTrue(holds(draw(), 0xFF97A50D));
    }

    /**
     * textDialogTabsWork runs the font, colour and alignment tabs, which add nothing; done then
     * adds the text as a sticker.
     */
    @Test
    public void theTextDialogSetsFontColoursAlignmentAndAddsTheText() throws Exception {
        open(0);
        Dialog dialog = openText(editor, "");
        StyledEditText text = dialog.findViewById(R.id.mainEditText);

        textDialogTabsWork(dialog, text);
        assertTrue(items().isEmpty());

        text.setText("Happy");
        dialog.findViewById(R.id.imageView_dones).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((StickerItem) items().get(0)).isSticker());
        assertTrue(holds(draw(), RED));
        // A new dialog's first alignment tap is left again.
        Dialog again = openText(editor, "");
        again.findViewById(R.id.imageView_alighment).performClick();
        assertEquals(Gravity.LEFT, ((StyledEditText) again.findViewById(R.id.mainEditText)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    /**
     * The first Save, with slot 1 still empty, only shows the toast. After both photos, an emoji
     * and yellow text are added, Save writes the picture and opens creations.
     */
    @Test
    public void saveWaitsForEverySlotThenWritesThePictureAndOpensCreations() throws Exception {
        open(0);
        addPhoto(0, redBlue);
        editor.findViewById(R.id.imageViewSave).performClick();
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(creationsOpened(editor));

        addPhoto(1, green);
        addEmoji(3, 2);
        drag(canvas, new PointF(((StickerItem) items().get(2)).getCenterX(), ((StickerItem) items().get(2)).getCenterY()), 0, -100);
        Dialog dialog = openText(editor, "Happy");
        dialog.findViewById(R.id.imageView_texture).performClick();
        // Picks the text colour by hex string; the saved picture is later checked for the same
        // colour as 0xFFFDD835.
        clickColour(dialog.findViewById(R.id.gvColors1), "#fdd835");
        dialog.findViewById(R.id.imageView_dones).performClick();
        draw();

        editor.findViewById(R.id.imageViewSave).performClick();
        waitFor(() -> creationsOpened(editor));
        Bitmap picture = savedPicture(editor);
        // Cropped to the frame: the whole canvas width.
        assertEquals(canvas.getWidth(), picture.getWidth());
        // Photo, emoji and text colours must all survive into the saved file.
        assertTrue(holds(picture, RED));
        assertTrue(holds(picture, GREEN));
        assertTrue(holds(picture, 0xFF97A50D));
        assertTrue(holds(picture, 0xFFFDD835));
        saveReplaces(editor, b -> editor.saveImageToGallery("", 100, b));
    }

    /**
     * The first back closes the frame panel and onClickBack closes the draw panel, both without
     * finishing; the last back, with nothing open, finishes the editor.
     */
    @Test
    public void backClosesTheOpenPanelThenLeaves() throws Exception {
        open(0);
        editor.findViewById(R.id.imageViewFrame).performClick();
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.include_layout_style).getVisibility());
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.imageViewDraw).performClick();
        editor.onClickBack(null);
        assertEquals(View.GONE, editor.findViewById(R.id.dummy3).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
