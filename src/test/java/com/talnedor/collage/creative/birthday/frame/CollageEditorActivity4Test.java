package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** CollageEditorActivity4, opened from Home's seventh category on IconSet5's frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorActivity4Test {
    private static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF, GREEN = 0xFF00FF00;
    private ActivityController<CollageEditorActivity4> controller;
    private CollageEditorActivity4 editor;
    private DrawingCollageView canvas;
    private int frame;
    private String redBlue, green;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        redBlue = photo("red_blue", RED, BLUE);
        green = photo("green", GREEN, GREEN);
    }

    /** A 100x100 PNG on external storage: left half one colour, right half the other. */
    private static String photo(String name, int left, int right) throws Exception {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(right);
        Canvas c = new Canvas(b);
        c.clipRect(0, 0, 50, 100);
        c.drawColor(left);
        File f = new File(Environment.getExternalStorageDirectory(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home → seventh category → FrameGridActivity7 → the frame at this grid position. */
    private void open(int position) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_category_7).performClick();
        Intent toGrid = shadowOf(home).getNextStartedActivity();
        assertEquals(FrameGridActivity7.class.getName(), toGrid.getComponent().getClassName());
        FrameGridActivity7 grid = Robolectric.buildActivity(FrameGridActivity7.class, toGrid).setup().get();
        GridView frames = grid.findViewById(R.id.gv_frame);
        assertEquals(IconSet5.iconIds.length, frames.getAdapter().getCount());
        frames.performItemClick(frames.getAdapter().getView(position, null, frames), position, position);
        Intent toEditor = shadowOf(grid).getNextStartedActivity();
        assertEquals(CollageEditorActivity4.class.getName(), toEditor.getComponent().getClassName());
        frame = IconSet5.iconIds[position];
        controller = Robolectric.buildActivity(CollageEditorActivity4.class, toEditor).setup();
        editor = controller.get();
        canvas = editor.findViewById(R.id.stickeViewPath);
        draw();
    }

    /** The canvas as it is drawn now (this also places the "+" markers). */
    private Bitmap draw() {
        idle();
        Bitmap b = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(b));
        return b;
    }

    /** A point of the frame (in the frame picture's pixels) in the canvas. */
    private PointF at(float x, float y) {
        return canvas.mapPoint(new Point(canvas.getWidth(), canvas.getHeight()), x, y);
    }

    private PointF slot(int i) {
        float[] c = new FrameData().getSlotCenters(frame)[i];
        return at(c[0], c[1]);
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        canvas.dispatchTouchEvent(e);
        e.recycle();
    }

    private void tap(PointF p) {
        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(MotionEvent.ACTION_UP, p.x, p.y);
    }

    private void drag(PointF from, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, from.x, from.y);
        touch(MotionEvent.ACTION_MOVE, from.x + dx / 2, from.y + dy / 2);
        touch(MotionEvent.ACTION_MOVE, from.x + dx, from.y + dy);
        touch(MotionEvent.ACTION_UP, from.x + dx, from.y + dy);
    }

    private ArrayList<?> items() {
        return canvas.getItems();
    }

    private StickerItem photoIn(int i) {
        PointF p = slot(i);
        for (Object o : items()) {
            if (o instanceof StickerItem && !((StickerItem) o).isSticker() && ((StickerItem) o).contains(p.x, p.y)) {
                return (StickerItem) o;
            }
        }
        return null;
    }

    /** Taps slot i's "+" and returns the picked photo as GalleryActivity does. */
    private void addPhoto(int i, String path) throws Exception {
        int before = items().size();
        tap(slot(i));
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(100, pick.requestCode);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", path));
        TestSupport.waitFor(() -> items().size() == before + 1);
        draw();
    }

    /** Opens the emoji dialog, shows the category and taps its emoji at this position. */
    private void addEmoji(int category, int position) throws Exception {
        editor.findViewById(R.id.imageViewSticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(new int[] { R.id.emoji_type_1, R.id.emoji_type_2, R.id.emoji_type_3 }[category - 1]).performClick();
        GridView grid = dialog.findViewById(R.id.gv_emoji);
        grid.getAdapter().getView(position, null, grid).performClick();
        assertFalse(dialog.isShowing());
        draw();
    }

    private Dialog openTextDialog(String text) {
        editor.findViewById(R.id.imageViewText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((StyledEditText) dialog.findViewById(R.id.mainEditText)).setText(text);
        return dialog;
    }

    private void clickColour(Dialog dialog, int grid, String colour) {
        GridView g = dialog.findViewById(grid);
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            View cell = g.getAdapter().getView(i, null, g);
            if (Color.parseColor(colour) == Color.parseColor(EmojiData.colors[i])) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError(colour);
    }

    /** Presses OK on the colour picker that is showing. */
    private static void pickerOk() {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private boolean creationsOpened;

    private boolean creationsOpened() {
        for (Intent i; (i = shadowOf(editor).getNextStartedActivity()) != null;) {
            creationsOpened |= CreationsActivity.class.getName().equals(i.getComponent().getClassName());
        }
        return creationsOpened;
    }

    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 8 && Math.abs(Color.green(a) - Color.green(b)) < 8
                && Math.abs(Color.blue(a) - Color.blue(b)) < 8;
    }

    private static boolean holds(Bitmap b, int colour) {
        for (int y = 0; y < b.getHeight(); y += 2) {
            for (int x = 0; x < b.getWidth(); x += 2) {
                if (near(b.getPixel(x, y), colour)) {
                    return true;
                }
            }
        }
        return false;
    }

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
        assertNotEquals(R.drawable.text_font_12, editor.textureId);
        assertTrue(editor.textureId == R.drawable.texture_final_1
                || java.util.Arrays.stream(FrameData.textures).anyMatch(t -> t == editor.textureId));
        assertTrue(TestSupport.picture(editor, "editor4").length() > 0);
    }

    @Test
    public void photosGoIntoEverySlotClippedToIt() throws Exception {
        open(0);
        addPhoto(0, redBlue);
        addPhoto(1, green);
        StickerItem first = photoIn(0), second = photoIn(1);
        assertEquals(redBlue, first.getImagePath());
        assertEquals(green, second.getImagePath());
        assertFalse(first.contains(slot(1).x, slot(1).y));
        for (Object m : canvas.hotspots) {
            assertTrue(((Hotspot) m).hidden);
        }
        Bitmap b = draw();
        assertTrue(near(b.getPixel((int) slot(1).x, (int) slot(1).y), GREEN));
    }

    @Test
    public void photosEmojiAndTextMovePinchAndTurn() throws Exception {
        open(0);
        addPhoto(0, redBlue);
        StickerItem p = photoIn(0);
        float x = p.getCenterX();
        drag(slot(0), 20, 0);
        assertEquals(x + 20, p.getCenterX(), 1);

        addEmoji(1, 0);
        StickerItem emoji = (StickerItem) items().get(items().size() - 1);
        PointF c = new PointF(emoji.getCenterX(), emoji.getCenterY());
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
        props[1].id = 1;
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
        a.x = c.x - 10; a.y = c.y; b.x = c.x + 10; b.y = c.y;
        touch(MotionEvent.ACTION_DOWN, a.x, a.y);
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, props, new MotionEvent.PointerCoords[] { a, b }, 0, 0, 1, 1, 0, 0, 0, 0));
        MotionEvent.PointerCoords b2 = new MotionEvent.PointerCoords();
        b2.x = c.x - 10; b2.y = c.y + 30;
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2, props,
                new MotionEvent.PointerCoords[] { a, b }, 0, 0, 1, 1, 0, 0, 0, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2, props,
                new MotionEvent.PointerCoords[] { a, b2 }, 0, 0, 1, 1, 0, 0, 0, 0));
        assertTrue(emoji.getScaleX() > 1.2f);
        assertTrue(Math.abs(emoji.getAngle()) > 0.5f);
    }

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
        TestSupport.waitFor(() -> photoIn(0) != null && !redBlue.equals(photoIn(0).getImagePath()));
        assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());
        Bitmap b = draw();
        assertTrue(near(b.getPixel((int) s.x - 20, (int) s.y), BLUE));
        assertTrue(near(b.getPixel((int) s.x + 20, (int) s.y), RED));
        String flipped = photoIn(0).getImagePath();

        tap(s);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_effect).performClick();
        IntentForResult effect = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(EffectActivity.class.getName(), effect.intent.getComponent().getClassName());
        assertEquals(flipped, effect.intent.getStringExtra("inputpath"));
        shadowOf(editor).receiveResult(effect.intent, Activity.RESULT_OK, new Intent().putExtra("savepath", green));
        TestSupport.waitFor(() -> photoIn(0) != null && green.equals(photoIn(0).getImagePath()));

        tap(s);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_changephoto).performClick();
        IntentForResult change = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(105, change.requestCode);
        shadowOf(editor).receiveResult(change.intent, Activity.RESULT_OK, new Intent().putExtra("path", redBlue));
        TestSupport.waitFor(() -> photoIn(0) != null && redBlue.equals(photoIn(0).getImagePath()));
        assertEquals(1, items().size());

        // Closing the editor removes the flip's temp files.
        File temp = new File(flipped).getParentFile();
        assertTrue(temp.exists());
        controller.pause().stop().destroy();
        assertFalse(temp.exists());
    }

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
        assertEquals(at(250, 40).x, bounds.left, 1);
        assertEquals(at(440, 230).y, bounds.bottom, 1);
        assertTrue(((Hotspot) canvas.hotspots.get(1)).hidden);
        assertFalse(((Hotspot) canvas.hotspots.get(2)).hidden);
        assertTrue(items().contains(emoji));
        assertEquals(ex, emoji.getCenterX(), 0);
    }

    @Test
    public void aTexturePaintsTheFrameBodyAndTheLastSwatchAColour() throws Exception {
        open(0);
        editor.findViewById(R.id.imageViewTexture).performClick();
        View panel = editor.findViewById(R.id.include_layout_texture);
        assertEquals(View.VISIBLE, panel.getVisibility());
        LinearLayout swatches = editor.findViewById(R.id.containerTextures);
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
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("color_1", BLUE).commit();
        open(0);
        editor.findViewById(R.id.imageViewDraw).performClick();
        View panel = editor.findViewById(R.id.dummy3);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(BLUE, canvas.strokePaint.getColor());

        SeekBar size = editor.findViewById(R.id.dummy2);
        editor.findViewById(R.id.dummy4).performClick();
        assertEquals(View.INVISIBLE, size.getVisibility());
        editor.findViewById(R.id.dummy4).performClick();
        assertEquals(View.VISIBLE, size.getVisibility());
        size.setProgress(30);
        assertEquals(30f, canvas.strokePaint.getStrokeWidth(), 0);
        size.setProgress(3);
        assertEquals(10f, canvas.strokePaint.getStrokeWidth(), 0);

        // The picker opens at the saved colour; its colour is kept in the preferences and draws
        // the next strokes.
        editor.findViewById(R.id.dummy6).performClick();
        pickerOk();
        assertEquals(BLUE, canvas.strokePaint.getColor());
        PreferenceManager.getDefaultSharedPreferences(editor).edit().remove("color_1").commit();
        editor.findViewById(R.id.dummy6).performClick();
        pickerOk();
        assertEquals(-845543, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        assertEquals(-845543, canvas.strokePaint.getColor());

        drag(at(240, 240), 40, 40);
        assertEquals(1, canvas.strokes.size());
        editor.findViewById(R.id.dummy8).performClick();
        assertEquals(0, canvas.strokes.size());
        editor.findViewById(R.id.dummy10).performClick();
        assertEquals(1, canvas.strokes.size());
        assertTrue(holds(draw(), -845543));

        editor.findViewById(R.id.dummy12).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        addPhoto(0, green);
    }

    @Test
    public void eachEmojiCategoryShowsItsEmojiAndATapAddsOne() throws Exception {
        open(0);
        editor.findViewById(R.id.imageViewSticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gv_emoji);
        int[] types = { R.id.emoji_type_1, R.id.emoji_type_2, R.id.emoji_type_3, R.id.emoji_type_4, R.id.emoji_type_5,
                R.id.emoji_type_6, R.id.emoji_type_7, R.id.emoji_type_8, R.id.emoji_type_9, R.id.emoji_type_10, R.id.emoji_type_11 };
        int[][] groups = { EmojiData.group1, EmojiData.group2, EmojiData.group3, EmojiData.group4, EmojiData.group5,
                EmojiData.group6, EmojiData.group7, EmojiData.group8, EmojiData.group9, EmojiData.group10, EmojiData.group11 };
        for (int i = 0; i < types.length; i++) {
            dialog.findViewById(types[i]).performClick();
            assertEquals(groups[i][0], grid.getAdapter().getItem(0));
        }
        grid.getAdapter().getView(1, null, grid).performClick();
        assertFalse(dialog.isShowing());
        addEmoji(3, 2);
        assertEquals(2, items().size());
        for (Object o : items()) {
            assertTrue(((StickerItem) o).isSticker());
        }
        assertTrue(holds(draw(), 0xFF97A50D));
    }

    @Test
    public void theTextDialogSetsFontColoursAlignmentAndAddsTheText() throws Exception {
        open(0);
        Dialog dialog = openTextDialog("");
        StyledEditText text = dialog.findViewById(R.id.mainEditText);

        dialog.findViewById(R.id.imageView_font).performClick();
        GridView fonts = dialog.findViewById(R.id.gv_font_list);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        assertEquals(38, fonts.getAdapter().getCount());
        android.graphics.Typeface before = text.getTypeface();
        fonts.getAdapter().getView(37, null, fonts).performClick();
        assertNotSame(before, text.getTypeface());

        dialog.findViewById(R.id.imageView_color).performClick();
        clickColour(dialog, R.id.gv_font_colors, "#1e88e5");
        assertEquals(Color.parseColor("#1e88e5"), text.getCurrentTextColor());
        clickColour(dialog, R.id.gv_font_colors, "#123123");
        pickerOk();
        assertEquals(RED, text.getCurrentTextColor());

        dialog.findViewById(R.id.imageView_texture).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearColors1).getVisibility());
        clickColour(dialog, R.id.gvColors1, "#fdd835");
        SeekBar opacity = dialog.findViewById(R.id.seekbarOpacity);
        opacity.setProgress(128);
        assertEquals(128, Color.alpha(((ColorDrawable) text.getBackground()).getColor()));
        // A transparent background stays transparent although the opacity is reset.
        clickColour(dialog, R.id.gvColors1, "#123123");
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
        clickColour(dialog, R.id.gvColors1, "#f2f1f0");
        pickerOk();
        assertEquals(RED, ((ColorDrawable) text.getBackground()).getColor());

        View align = dialog.findViewById(R.id.imageView_alighment);
        for (int g : new int[] { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL }) {
            align.performClick();
            assertEquals(g, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        dialog.findViewById(R.id.imageView_dones).performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(items().isEmpty());

        text.setText("Happy");
        dialog.findViewById(R.id.imageView_dones).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((StickerItem) items().get(0)).isSticker());
        assertTrue(holds(draw(), RED));
    }

    @Test
    public void saveWaitsForEverySlotThenWritesThePictureAndOpensCreations() throws Exception {
        open(0);
        addPhoto(0, redBlue);
        editor.findViewById(R.id.imageViewSave).performClick();
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(creationsOpened());

        addPhoto(1, green);
        addEmoji(3, 2);
        drag(new PointF(((StickerItem) items().get(2)).getCenterX(), ((StickerItem) items().get(2)).getCenterY()), 0, -100);
        Dialog dialog = openTextDialog("Happy");
        dialog.findViewById(R.id.imageView_texture).performClick();
        clickColour(dialog, R.id.gvColors1, "#fdd835");
        dialog.findViewById(R.id.imageView_dones).performClick();
        draw();

        editor.findViewById(R.id.imageViewSave).performClick();
        TestSupport.waitFor(this::creationsOpened);
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/" + editor.getString(R.string.app_name) + "/" + AppConstants.fileName + ".png");
        Bitmap picture;
        try (java.io.FileInputStream in = new java.io.FileInputStream(saved)) {
            picture = BitmapFactory.decodeStream(in);
        }
        // Cropped to the frame: the whole canvas width.
        assertEquals(canvas.getWidth(), picture.getWidth());
        assertTrue(holds(picture, RED));
        assertTrue(holds(picture, GREEN));
        assertTrue(holds(picture, 0xFF97A50D));
        assertTrue(holds(picture, 0xFFFDD835));
    }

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
