/*
 * Tests TextEditorActivity end to end, reached from Home's sixth category with the network off and
 * storage granted. open() records the frame id and the frame view's size, so at() and slot() can
 * turn points of the frame picture into view coordinates for every tap and pixel check. touch(),
 * tap() and answer() feed gestures and picker or effect results through EditorTestSupport. The
 * tests cover photo slots, gestures on photos and stickers, the photo menu, frame switches,
 * textures, drawing, the text dialog, saving and back. After a frame switch, the frame field must
 * be updated, because slot() reads that frame's slot centres.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** TextEditorActivity's jobs, from Home's sixth category on the frames of IconSet4. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorActivityTest extends EditorTestSupport {
    /**
     * Set by open(). Every helper below works on it, so each test calls open() first.
     */
    private TextEditorActivity editor;
    private int frame;
    /**
     * Captured once in open() and passed unchanged to every mapToImage call.
     */
    private Point screen;

    @Before
    public void setUp() {
        // Granted before open(), because Home gates moving on to other screens on the storage
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Offline: Home fetches no app list.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Home → sixth category → its grid → the frame at position: the editor, drawn once. */
    private void open(int position) {
        // The helper goes through Home, the sixth category's grid and the item at that position,
        // and ends on a TextEditorActivity.
        editor = openFromHome(R.id.btn_category_6, FrameGridActivity6.class, IconSet4.iconIds, position, TextEditorActivity.class).get();
        // The frame id is read from IconSet4 at the same position. The first test checks it
        // against the editor's "frame" extra.
        frame = IconSet4.iconIds[position];
        screen = new Point(editor.frameView.getWidth(), editor.frameView.getHeight());
        drawn();
    }

    private Bitmap drawn() {
        return draw(editor.frameView);
    }

    /** Where a point of the frame picture is on the canvas. */
    private PointF at(float x, float y) {
        // Maps frame coordinates to view coordinates for the recorded size. For example, at(10,
        // 240) is the frame-body point used by the texture checks.
        return editor.frameView.mapToImage(screen, x, y);
    }

    private PointF slot(int i) {
        // Slot centres come in frame coordinates as {x, y} pairs, one per slot and in slot order.
        float[] c = new FrameData().getSlotCenters(frame)[i];
        return at(c[0], c[1]);
    }

    /** Fingers at (x0, y0[, x1, y1]). */
    private void touch(int action, float... xy) {
        touch(editor.frameView, action, xy);
    }

    private void tap(PointF p) {
        tap(editor.frameView, p);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    private static File picture(String name, int left, int right) throws Exception {
        // Every picture is 60 x 40. The left and right colours are passed to photo(), and the flip
        // test expects the left edge to take the right colour after flipping.
        return photo("Pictures/" + name, 60, 40, left, right);
    }

    /** The next screen the editor asked a result of, answered as that screen answers. */
    private Intent answer(Class<?> screenClass, int request, String extra, File file) throws Exception {
        // Pops the plain started-activity record first, so later getNextStartedActivity() checks,
        // such as Save's, see only what comes after this screen.
        shadowOf(editor).getNextStartedActivity();
        Intent started = answer(editor, screenClass, request, extra, file.getAbsolutePath()).intent;
        // The test polls dialogClosed() so the editor has finished with the result before items
        // are read.
        waitFor(EditorTestSupport::dialogClosed);
        return started;
    }

    private List<StickerItem> items(boolean stickers) {
        // false keeps photos, and true keeps stickers such as emoji and text.
        return items(editor.frameView.getItems(), stickers);
    }

    /** "+" of slot i → the picker → its photo in that slot. */
    private StickerItem addPhoto(int i, int left, int right) throws Exception {
        tap(slot(i));
        answer(GalleryActivity.class, 100, "path", picture("photo" + i, left, right));
        List<StickerItem> photos = items(false);
        // The newest photo is taken as the last in the list.
        return photos.get(photos.size() - 1);
    }

    private Dialog photoMenu(StickerItem photo) {
        // Tapping a photo's centre opens its menu, which is then the latest dialog.
        tap(new PointF(photo.getCenterX(), photo.getCenterY()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aFrameOfTheSixthCategoryOpensWithItsPlusMarkersStripAndTextures() {
        open(1);
        assertEquals(frame, editor.getIntent().getIntExtra("frame", 0));
        // Frame 1 has three slots, each with a "+" hotspot.
        assertEquals(3, editor.frameView.getHotspotCount());
        assertEquals(IconSet4.iconIds.length, ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildCount());
        assertEquals(FrameData.textures.length, ((LinearLayout) editor.findViewById(R.id.containerTextures)).getChildCount());
        // The "+" sits in its window, the frame body wears the texture.
        PointF plus = slot(0);
        Bitmap icon = BitmapFactory.decodeResource(editor.getResources(), R.drawable.btn_add_photo);
        // The icon's centre pixel must appear at slot 0's centre, which shows the "+" is drawn
        // there.
        assertEquals(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2), drawn().getPixel((int) plus.x, (int) plus.y));
        PointF body = at(10, 240);
        // The frame body at (10, 240) must show the texture's pixel at (0, 0).
        assertEquals(pixel(editor.textureRes, 0, 0), drawn().getPixel((int) body.x, (int) body.y));
    }

    @Test
    public void photosFillTheSlotsAndFingersMovePhotosAndEmoji() throws Exception {
        open(0);
        StickerItem photo = addPhoto(0, Color.RED, Color.RED);
        PointF p = slot(0);
        assertEquals(Color.RED, drawn().getPixel((int) p.x, (int) p.y));
        // A filled slot hides its "+".
        assertTrue(((Hotspot) editor.frameView.hotspots.get(0)).hidden);
        addPhoto(1, Color.BLUE, Color.BLUE);
        assertEquals(2, items(false).size());

        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(MotionEvent.ACTION_MOVE, p.x + 20, p.y + 30);
        touch(MotionEvent.ACTION_UP, p.x + 20, p.y + 30);
        // The finger moved 30 down, and the photo's centre must follow within half a pixel.
        assertEquals(p.y + 30, photo.getCenterY(), 0.5);

        addEmoji(editor, R.id.emoji_type_3, 1);
        StickerItem emoji = items(true).get(0);
        float x = emoji.getCenterX(), y = emoji.getCenterY();
        touch(MotionEvent.ACTION_DOWN, x - 10, y);
        // The second finger goes down as pointer index 1, encoded in the action's pointer-index
        // bits.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 10, y, x + 10, y);
        touch(MotionEvent.ACTION_MOVE, x - 10, y, x + 10, y);
        // Worked numbers: the fingers start 20 apart horizontally and end 40 apart vertically. The
        // scale therefore doubles to 2, and the angle turns a quarter turn, PI / 2.
        touch(MotionEvent.ACTION_MOVE, x, y - 20, x, y + 20);
        assertEquals(2, emoji.getScaleX(), 0.01);
        assertEquals(Math.PI / 2, emoji.getAngle(), 0.01);
    }

    @Test
    public void aPhotoTapOffersFlipEffectsChangeAndCancel() throws Exception {
        open(0);
        StickerItem photo = addPhoto(0, Color.RED, Color.BLUE);

        photoMenu(photo).findViewById(R.id.linear_flip).performClick();
        // The flip reports by toast, so the test waits for that text.
        waitFor(() -> "Flip Photo Successfully".equals(ShadowToast.getTextOfLatestToast()));
        StickerItem flipped = items(false).get(0);
        // The flip puts a new item in place of the old one, at the same centre and with a new
        // image file.
        assertNotSame(photo, flipped);
        assertEquals(photo.getCenterX(), flipped.getCenterX(), 0.5);
        // Pixel (0, 0) is now blue, the photo's former right colour.
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(flipped.getImagePath()).getPixel(0, 0));

        photoMenu(flipped).findViewById(R.id.linear_effect).performClick();
        File effect = picture("effect", Color.GREEN, Color.GREEN);
        // Effects use request 101 and answer with "savepath". The editor must send the flipped
        // image as "inputpath" and take the returned file as the photo.
        Intent toEffects = answer(EffectActivity.class, 101, "savepath", effect);
        assertEquals(flipped.getImagePath(), toEffects.getStringExtra("inputpath"));
        assertEquals(effect.getAbsolutePath(), items(false).get(0).getImagePath());

        photoMenu(items(false).get(0)).findViewById(R.id.linear_changephoto).performClick();
        File other = picture("other", Color.YELLOW, Color.YELLOW);
        // Changing a photo uses request 105 instead of 100, so the picked picture replaces the
        // photo rather than adding a second one.
        answer(GalleryActivity.class, 105, "path", other);
        assertEquals(other.getAbsolutePath(), items(false).get(0).getImagePath());

        Dialog menu = photoMenu(items(false).get(0));
        menu.findViewById(R.id.layoutcancel).performClick();
        // Cancel only closes the menu, and the photo stays.
        assertFalse(menu.isShowing());
        assertEquals(1, items(false).size());
    }

    @Test
    public void anEmojiOfAnyCategoryIsAddedAndATapAsksBeforeDeletingIt() {
        open(0);
        addEmoji(editor, R.id.emoji_type_11, 2);
        StickerItem emoji = items(true).get(0);
        PointF c = new PointF(emoji.getCenterX(), emoji.getCenterY());
        // Position 2 of emoji_type_11 is emoji_11_3, and its (48, 48) pixel is expected at the
        // sticker's centre.
        assertEquals(pixel(R.drawable.emoji_11_3, 48, 48), drawn().getPixel((int) c.x, (int) c.y));

        tap(c);
        // No keeps the emoji, and Yes below removes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewNo).performClick();
        assertEquals(1, items(true).size());
        tap(c);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        assertTrue(items(true).isEmpty());
    }

    @Test
    public void anotherFrameFromTheStripTakesThePhotosIntoItsSlots() throws Exception {
        open(1);
        addPhoto(0, Color.RED, Color.RED);
        addPhoto(1, Color.BLUE, Color.BLUE);
        addPhoto(2, Color.GREEN, Color.GREEN);
        click(R.id.imageViewFrame);
        LinearLayout strip = (LinearLayout) editor.findViewById(R.id.linear_frame);
        strip.getChildAt(0).performClick();
        // Frame 0 has two slots. The field is updated here so that slot(1) below reads the new
        // frame's centres.
        frame = IconSet4.iconIds[0];
        assertEquals(View.GONE, editor.findViewById(R.id.include_layout_style).getVisibility());
        assertEquals(2, editor.frameView.getHotspotCount());
        List<StickerItem> photos = items(false);
        assertEquals(2, photos.size());
        // The second photo moves to slot 1 of the new frame, within one pixel.
        assertEquals(slot(1).x, photos.get(1).getCenterX(), 1);

        // The slot tapped last (the third) is gone; changing a photo still works.
        photoMenu(photos.get(0)).findViewById(R.id.linear_changephoto).performClick();
        File other = picture("other", Color.YELLOW, Color.YELLOW);
        answer(GalleryActivity.class, 105, "path", other);
        assertEquals(2, items(false).size());

        // Back on three slots with two photos, Save only warns.
        strip.getChildAt(1).performClick();
        // Back on three slots with two photos, Save must only warn.
        click(R.id.imageViewSave);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so nothing was saved.
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void aTextureOrAPickedColourCoversTheFrameBody() {
        open(0);
        click(R.id.imageViewTexture);
        LinearLayout cells = (LinearLayout) editor.findViewById(R.id.containerTextures);
        // Cell 1 is textures[1], and the body pixel at (10, 240) must take that texture's (0, 0)
        // colour.
        cells.getChildAt(1).performClick();
        PointF body = at(10, 240);
        assertEquals(pixel(FrameData.textures[1], 0, 0), drawn().getPixel((int) body.x, (int) body.y));

        // The last cell opens the colour picker instead of applying a texture.
        cells.getChildAt(cells.getChildCount() - 1).performClick();
        pickerOk();
        assertEquals(Color.RED, drawn().getPixel((int) body.x, (int) body.y));
        click(R.id.imageView_DoneColor);
        // Done closes the texture panel.
        assertEquals(View.GONE, editor.findViewById(R.id.include_layout_texture).getVisibility());
    }

    @Test
    public void drawingKeepsItsColourAndSizeWithUndoRedoAndClose() {
        // The colour is stored before open() so the editor starts drawing with it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("color_1", Color.BLUE).commit();
        open(0);
        click(R.id.imageViewDraw);
        click(R.id.dummy4);
        ((SeekBar) editor.findViewById(R.id.dummy2)).setProgress(30);
        // The picker starts at the kept colour.
        click(R.id.dummy6);
        // Confirming the picker must leave the stored colour blue.
        pickerOk();
        assertEquals(Color.BLUE, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));

        touch(MotionEvent.ACTION_DOWN, 50, 150);
        touch(MotionEvent.ACTION_MOVE, 200, 150);
        touch(MotionEvent.ACTION_UP, 200, 150);
        // One drag makes exactly one stroke, in the stored colour and with the seek bar's 30 as
        // its width.
        assertEquals(1, editor.frameView.strokes.size());
        StrokePath stroke = (StrokePath) editor.frameView.strokes.get(0);
        assertEquals(Color.BLUE, stroke.getPaint().getColor());
        assertEquals(30, stroke.getPaint().getStrokeWidth(), 0);
        // dummy8 removes the last stroke, and dummy10 below brings it back.
        click(R.id.dummy8);
        assertEquals(0, editor.frameView.strokes.size());
        click(R.id.dummy10);
        assertEquals(1, editor.frameView.strokes.size());

        // After dummy12, dummy3 is GONE, and the drag that follows must not add a stroke.
        click(R.id.dummy12);
        assertEquals(View.GONE, editor.findViewById(R.id.dummy3).getVisibility());
        touch(MotionEvent.ACTION_DOWN, 50, 200);
        touch(MotionEvent.ACTION_UP, 200, 200);
        assertEquals(1, editor.frameView.strokes.size());
    }

    /** The text dialog with a word on a green background, done. */
    private void addText(String word) {
        Dialog d = openText(editor, word);
        d.findViewById(R.id.imageView_texture).performClick();
        GridView backgrounds = (GridView) d.findViewById(R.id.gvColors1);
        // Background cell 7 is the colour the save test later looks for in the saved picture.
        backgrounds.getAdapter().getView(7, null, backgrounds).performClick();
        d.findViewById(R.id.imageView_dones).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void theTextDialogStylesTheTextAndDoneAddsItButNeverEmpty() {
        open(0);
        click(R.id.imageViewText);
        Dialog d = ShadowDialog.getLatestDialog();
        StyledEditText text = (StyledEditText) d.findViewById(R.id.mainEditText);
        // Done with empty text only warns and keeps the dialog open.
        d.findViewById(R.id.imageView_dones).performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        text.setText("Happy");

        d.findViewById(R.id.imageView_font).performClick();
        GridView fonts = (GridView) d.findViewById(R.id.gv_font_list);
        // There are 38 fonts. The last, at position 37, must give a different typeface object.
        assertEquals(38, fonts.getAdapter().getCount());
        Object before = text.getTypeface();
        fonts.getAdapter().getView(37, null, fonts).performClick();
        assertNotSame(before, text.getTypeface());

        d.findViewById(R.id.imageView_color).performClick();
        GridView colours = (GridView) d.findViewById(R.id.gv_font_colors);
        // Cell 4 sets the text colour parsed from EmojiData.colors[4], and cell 0 below opens the
        // picker instead.
        colours.getAdapter().getView(4, null, colours).performClick();
        assertEquals(Color.parseColor(EmojiData.colors[4]), text.getCurrentTextColor());
        colours.getAdapter().getView(0, null, colours).performClick();
        pickerOk();
        assertEquals(Color.RED, text.getCurrentTextColor());

        d.findViewById(R.id.imageView_texture).performClick();
        GridView backgrounds = (GridView) d.findViewById(R.id.gvColors1);
        backgrounds.getAdapter().getView(7, null, backgrounds).performClick();
        ((SeekBar) d.findViewById(R.id.seekbarOpacity)).setProgress(128);
        int green = Color.parseColor(EmojiData.colors[7]);
        // Worked numbers: progress 128 is 0x80, so the background keeps green's RGB with alpha
        // 0x80.
        assertEquals((green & 0xffffff) | 0x80000000, ((ColorDrawable) text.getBackground()).getColor());
        // Background cell 0 clears the background to transparent, and cell 1 opens the picker.
        backgrounds.getAdapter().getView(0, null, backgrounds).performClick();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
        backgrounds.getAdapter().getView(1, null, backgrounds).performClick();
        pickerOk();
        assertEquals(Color.RED, ((ColorDrawable) text.getBackground()).getColor());

        // Taps step from the starting alignment to LEFT, RIGHT, centre and LEFT again. Only the
        // horizontal gravity bits are compared.
        int[] cycle = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT };
        for (int g : cycle) {
            d.findViewById(R.id.imageView_alighment).performClick();
            assertEquals(g, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        d.findViewById(R.id.imageView_dones).performClick();
        assertFalse(d.isShowing());
        // Done with text adds exactly one sticker.
        assertEquals(1, items(true).size());

        // A text tap asks before deleting it too.
        tap(new PointF(items(true).get(0).getCenterX(), items(true).get(0).getCenterY()));
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        assertTrue(items(true).isEmpty());

        // A new dialog opens centred, and its first alignment tap is left again.
        click(R.id.imageViewText);
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.imageView_alighment).performClick();
        assertEquals(Gravity.LEFT, ((StyledEditText) d.findViewById(R.id.mainEditText)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void saveWritesThePictureOfPhotosEmojiAndTextAndOpensCreations() throws Exception {
        open(0);
        addPhoto(0, Color.RED, Color.RED);
        click(R.id.imageViewSave);
        // A two-slot frame holding one photo must refuse to save.
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());

        addPhoto(1, Color.BLUE, Color.BLUE);
        addEmoji(editor, R.id.emoji_type_1, 0);
        addText("Hi");
        // Index 1 is the text, because the emoji was added before it.
        StickerItem text = items(true).get(1);
        touch(MotionEvent.ACTION_DOWN, text.getCenterX(), text.getCenterY());
        // The text is dragged 100 px down the view before saving.
        touch(MotionEvent.ACTION_MOVE, text.getCenterX(), text.getCenterY() + 100);
        touch(MotionEvent.ACTION_UP, text.getCenterX(), text.getCenterY() + 100);
        // This writes target/text_editor.png as a picture of the screen.
        picture(editor, "text_editor");

        click(R.id.imageViewSave);
        // A successful save starts CreationsActivity.
        assertEquals(CreationsActivity.class.getName(), nextStarted(editor).getComponent().getClassName());
        Bitmap png = savedPicture(editor);
        assertEquals(editor.frameView.getWidth(), png.getWidth());
        // The saved picture is square, with frameView's width on each side.
        assertEquals(editor.frameView.getWidth(), png.getHeight());
        Set<Integer> colours = colours(png);
        assertTrue(colours.contains(Color.RED));
        assertTrue(colours.contains(Color.BLUE));
        assertTrue(colours.contains(pixel(R.drawable.emoji_1_1, 48, 48)));
        // EmojiData.colors[7] is the background that addText() chose.
        assertTrue(colours.contains(Color.parseColor(EmojiData.colors[7])));
        // saveReplaces is given the editor's own saveBitmapToFile, so the helper can run it with
        // any bitmap.
        saveReplaces(editor, b -> editor.saveBitmapToFile("", 100, b));
    }

    @Test
    public void backClosesTheOpenPanelThenLeaves() {
        open(0);
        click(R.id.imageViewFrame);
        // The first back closes the open frame panel.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.include_layout_style).getVisibility());
        click(R.id.imageViewDraw);
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.dummy3).getVisibility());
        assertFalse(editor.isFinishing());
        // With no panel open, back finishes the editor.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
