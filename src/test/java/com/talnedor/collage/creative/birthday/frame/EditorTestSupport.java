/*
 * Shared helpers for the editor tests, built on Robolectric shadows. openFromHome walks Home, a
 * category grid and a tapped cell into a set-up editor. The touch helpers, the result-answering
 * helpers and the dialog helpers then drive that editor as a user would. The save helpers, saved,
 * savedPicture and the pixel checks read back the PNG written to DCIM/<app_name>/ under the static
 * AppConstants.fileName. Several helpers consume Robolectric's queues of started activities and
 * toasts, so the order of calls matters.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntSupplier;
import java.util.function.Predicate;

/** What the editor tests do alike: reaching an editor, pictures, fingers, the pickers and dialogs, the saved PNG. */
abstract class EditorTestSupport extends TestSupport {
    static final int RED = Color.RED, GREEN = Color.GREEN, BLUE = Color.BLUE;
    /** The emoji dialog's category buttons, and the emoji each shows. */
    static final int[] EMOJI_TYPES = { R.id.emoji_type_1, R.id.emoji_type_2, R.id.emoji_type_3, R.id.emoji_type_4,
            R.id.emoji_type_5, R.id.emoji_type_6, R.id.emoji_type_7, R.id.emoji_type_8, R.id.emoji_type_9,
            R.id.emoji_type_10, R.id.emoji_type_11 };
    /**
     * Has the same eleven entries as EMOJI_TYPES, and index i of one pairs with index i of the
     * other.
     */
    static final int[][] EMOJI_GROUPS = { EmojiData.group1, EmojiData.group2, EmojiData.group3, EmojiData.group4,
            EmojiData.group5, EmojiData.group6, EmojiData.group7, EmojiData.group8, EmojiData.group9,
            EmojiData.group10, EmojiData.group11 };

    /** A PNG at this path (less ".png") on external storage, its left half one colour and its right half another. */
    static File photo(String name, int width, int height, int left, int right) throws Exception {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled with the right colour first; the clip then limits the left
        // colour to columns below width / 2. For width 100 that is columns 0–49 left and 50–99
        // right; for width 5 it is columns 0–1 left and 2–4 right.
        b.eraseColor(right);
        Canvas c = new Canvas(b);
        c.clipRect(0, 0, width / 2, height);
        c.drawColor(left);
        File f = new File(Environment.getExternalStorageDirectory(), name + ".png");
        // Creates any missing folders, so names with nested directories work.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the colours read back match those drawn; the quality argument
            // does not affect PNG output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** A 100x100 such PNG, by its path. */
    static String photo(String name, int left, int right) throws Exception {
        return photo(name, 100, 100, left, right).getAbsolutePath();
    }

    /** Home → this category button → its grid of these frames → a touch on the drawn cell at position: the editor, set up. */
    static <T extends Activity> ActivityController<T> openFromHome(int category, Class<? extends Activity> gridClass,
            int[] frames, int position, Class<T> editor) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(category).performClick();
        Intent toGrid = shadowOf(home).getNextStartedActivity();
        assertEquals(gridClass.getName(), toGrid.getComponent().getClassName());
        Activity grid = Robolectric.buildActivity(gridClass, toGrid).setup().get();
        GridView cells = grid.findViewById(R.id.gv_frame);
        assertEquals(frames.length, cells.getAdapter().getCount());
        // Children are read only after idle(); the height check below then catches a cell that has
        // not been laid out.
        idle();
        // A GridView holds only its visible cells as children, so the adapter position is shifted
        // by the first visible position.
        View cell = cells.getChildAt(position - cells.getFirstVisiblePosition());
        assertTrue("the grid draws no frame cell there", cell != null && cell.getHeight() > 0);
        // A real tap at the cell's centre goes through touch dispatch and the grid's own click
        // handling, not performItemClick.
        tap(cells, new PointF(cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f));
        // Runs main-looper work scheduled up to one second ahead, so a start that is posted with a
        // delay has happened before the queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent toEditor = shadowOf(grid).getNextStartedActivity();
        assertEquals(editor.getName(), toEditor.getComponent().getClassName());
        // getIntExtra gives 0 when the extra is missing, so a missing frame fails unless the
        // expected frame is itself 0.
        assertEquals(frames[position], toEditor.getIntExtra("frame", 0));
        return Robolectric.buildActivity(editor, toEditor).setup();
    }

    /** The view as it draws now. */
    static Bitmap draw(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    /** Fingers at view points (x0, y0[, x1, y1]). */
    static void touch(View view, int action, float... xy) {
        view.dispatchTouchEvent(CanvasViewTest.event(action, 0, xy));
    }

    static void tap(View view, PointF p) {
        touch(view, MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(view, MotionEvent.ACTION_UP, p.x, p.y);
    }

    static void drag(View view, PointF from, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, from.x, from.y);
        // The move arrives in two steps, halfway and then at the end, before the finger lifts at
        // the final point.
        touch(view, MotionEvent.ACTION_MOVE, from.x + dx / 2, from.y + dy / 2);
        touch(view, MotionEvent.ACTION_MOVE, from.x + dx, from.y + dy);
        touch(view, MotionEvent.ACTION_UP, from.x + dx, from.y + dy);
    }

    /** The canvas's stickers (emoji, text) or its photos, from a copy: background tasks change the list. */
    static List<StickerItem> items(List<?> all, boolean stickers) {
        List<StickerItem> found = new ArrayList<StickerItem>();
        for (Object o : all.toArray()) {
            // Objects that are not StickerItems are skipped; isSticker separates stickers from
            // photos.
            if (o instanceof StickerItem && ((StickerItem) o).isSticker() == stickers) {
                found.add((StickerItem) o);
            }
        }
        return found;
    }

    /** The photo that holds this point, or null. */
    static StickerItem photoAt(List<?> all, PointF p) {
        // Returns the first matching photo in list order, so where photos overlap, the one earlier
        // in the list wins.
        for (StickerItem item : items(all, false)) {
            if (item.contains(p.x, p.y)) {
                return item;
            }
        }
        return null;
    }

    /** The screen the editor started for a result, checked and answered as that screen answers. */
    static IntentForResult answer(Activity editor, Class<?> screen, int request, String extra, String path) {
        // Consumes the request; if nothing was started for a result, the next line throws
        // NullPointerException.
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(request, started.requestCode);
        // Answers with RESULT_OK and a single string extra, the way the named screen replies.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(extra, path));
        return started;
    }

    /** Taps a slot's "+", picks the photo as GalleryActivity does, and waits until count has grown by one. */
    static void addPhoto(Activity editor, View canvas, PointF slot, String path, IntSupplier count) throws Exception {
        // The count is read before the tap, so the wait below needs exactly one more than this
        // value.
        int before = count.getAsInt();
        tap(canvas, slot);
        // The gallery is expected under request code 100, with the path in the "path" extra.
        answer(editor, GalleryActivity.class, 100, "path", path);
        waitFor(() -> count.getAsInt() == before + 1);
    }

    /** True once the editor's progress dialog (the latest) has closed. */
    static boolean dialogClosed() {
        // Checks whichever dialog Robolectric recorded last, so a dialog opened after the progress
        // dialog is the one read.
        return !ShadowDialog.getLatestDialog().isShowing();
    }

    /** Opens the emoji dialog, shows the category and taps its emoji at this position. */
    static void addEmoji(Activity editor, int categoryButton, int position) {
        editor.findViewById(R.id.imageViewSticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(categoryButton).performClick();
        GridView grid = dialog.findViewById(R.id.gv_emoji);
        grid.getAdapter().getView(position, null, grid).performClick();
        // Picking an emoji must close the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Opens the text dialog with this text written. */
    static Dialog openText(Activity editor, String text) {
        editor.findViewById(R.id.imageViewText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((StyledEditText) dialog.findViewById(R.id.mainEditText)).setText(text);
        return dialog;
    }

    /** Taps the cell of EmojiData.colors' colour in a palette grid. */
    static void clickColour(GridView grid, String colour) {
        // Matches by exact string, so the case and the leading # must be as in EmojiData.colors; a
        // colour not listed fails at once with its name.
        int i = java.util.Arrays.asList(EmojiData.colors).indexOf(colour);
        if (i < 0) {
            throw new AssertionError(colour);
        }
        grid.getAdapter().getView(i, null, grid).performClick();
    }

    /** Presses OK on the colour picker that is showing; it starts at red or the kept colour. */
    static void pickerOk() {
        // Fails with ClassCastException if the latest dialog is not an AlertDialog.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The text dialog's tabs, as the editor's own listeners run them: 38 fonts, the text colour from
     * the palette and the picker, the background from the palette (with opacity, transparent) and
     * the picker, the alignment cycle, and Done on empty text only warning.
     */
    static void textDialogTabsWork(Dialog dialog, StyledEditText text) {
        dialog.findViewById(R.id.imageView_font).performClick();
        GridView fonts = dialog.findViewById(R.id.gv_font_list);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        assertEquals(38, fonts.getAdapter().getCount());
        android.graphics.Typeface before = text.getTypeface();
        // Position 37 is the last of the 38 fonts; only a change of Typeface object is checked.
        fonts.getAdapter().getView(37, null, fonts).performClick();
        assertNotSame(before, text.getTypeface());

        dialog.findViewById(R.id.imageView_color).performClick();
        clickColour(dialog.findViewById(R.id.gv_font_colors), "#1e88e5");
        assertEquals(Color.parseColor("#1e88e5"), text.getCurrentTextColor());
        // This cell opens the picker instead of setting a colour, and OK on its starting red sets
        // the text colour.
        clickColour(dialog.findViewById(R.id.gv_font_colors), "#123123");
        pickerOk();
        assertEquals(RED, text.getCurrentTextColor());

        dialog.findViewById(R.id.imageView_texture).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearColors1).getVisibility());
        clickColour(dialog.findViewById(R.id.gvColors1), "#fdd835");
        SeekBar opacity = dialog.findViewById(R.id.seekbarOpacity);
        opacity.setProgress(128);
        // The seek bar's progress becomes the background's alpha directly: 128 gives alpha 128.
        assertEquals(128, Color.alpha(((ColorDrawable) text.getBackground()).getColor()));
        // A transparent background stays transparent although the opacity is reset.
        clickColour(dialog.findViewById(R.id.gvColors1), "#123123");
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
        // This cell opens the picker for the background, which OK sets to red.
        clickColour(dialog.findViewById(R.id.gvColors1), "#f2f1f0");
        pickerOk();
        assertEquals(RED, ((ColorDrawable) text.getBackground()).getColor());

        View align = dialog.findViewById(R.id.imageView_alighment);
        // Starting from the dialog's state, the clicks cycle left, right, centre and back to left;
        // the mask drops the vertical gravity bits before comparing.
        for (int g : new int[] { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT }) {
            align.performClick();
            assertEquals(g, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        dialog.findViewById(R.id.imageView_dones).performClick();
        // Done on empty text only shows this toast and leaves the dialog open.
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    /** Waits until the editor starts a screen, and reads it. */
    static Intent nextStarted(Activity editor) throws InterruptedException {
        // peek leaves the intent in the queue, so the get below returns the same one.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        return shadowOf(editor).getNextStartedActivity();
    }

    /** Reads the activities the editor started: whether CreationsActivity was one. */
    static boolean creationsOpened(Activity editor) {
        boolean opened = false;
        // Drains every started intent, so later reads on this editor start from an empty queue.
        for (Intent i; (i = shadowOf(editor).getNextStartedActivity()) != null;) {
            opened |= CreationsActivity.class.getName().equals(i.getComponent().getClassName());
        }
        return opened;
    }

    /** The PNG that Save wrote, in DCIM/<app_name>/. */
    static File saved(Context context) {
        // Follows the static AppConstants.fileName, so it names whatever file was set last.
        return new File(Environment.getExternalStorageDirectory(),
                "DCIM/" + context.getString(R.string.app_name) + "/" + AppConstants.fileName + ".png");
    }

    /** Save while a slot is empty: it only warns. */
    static void saveOnlyWarns(Activity editor) {
        editor.findViewById(R.id.imageViewSave).performClick();
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
    }

    /** Save while DCIM/<app_name> is a plain file: it fails, says so, and asks no media scan of a file not written. */
    static void saveFails(Activity editor) throws Exception {
        // Its parent is DCIM/<app_name> itself, which createNewFile then turns into a plain file
        // so that no PNG can be written inside it.
        File folder = saved(editor).getParentFile();
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        editor.findViewById(R.id.imageViewSave).performClick();
        waitFor(() -> "Saving Failed".equals(ShadowToast.getTextOfLatestToast()));
        // Every broadcast sent so far is checked, not only those sent by this save.
        for (Intent i : shadowOf(editor.getApplication()).getBroadcastIntents()) {
            assertFalse(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()));
        }
        // The folder is deleted and the toasts reset, so later saves can write and later waits do
        // not see the old "Saving Failed".
        assertTrue(folder.delete());
        ShadowToast.reset();
    }

    /** A second save under the same name: the file then holds the new picture alone. */
    static void saveReplaces(Context context, Predicate<Bitmap> save) {
        // A 1×1 bitmap is saved under the same name; reading width 1 back shows the file was
        // replaced, not kept.
        assertTrue(save.test(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertEquals(1, savedPicture(context).getWidth());
    }

    static Bitmap savedPicture(Context context) {
        // decodeFile returns null for a missing or unreadable file, so callers reading its size
        // then throw.
        return BitmapFactory.decodeFile(saved(context).getAbsolutePath());
    }

    /** Every colour of the picture. */
    static Set<Integer> colours(Bitmap b) {
        // Collects ARGB ints and visits every pixel: a 100×100 picture costs 10,000 reads.
        Set<Integer> colours = new HashSet<Integer>();
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                colours.add(b.getPixel(x, y));
            }
        }
        return colours;
    }

    /** A pixel of a drawable resource. */
    static int pixel(int drawable, int x, int y) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(x, y);
    }

    /** The same colour, give or take what scaling and blending change. */
    static boolean near(int a, int b) {
        // Each of red, green and blue must differ by less than 8, and alpha is ignored: 0xFFFF0000
        // and 0xFFF80505 differ by 7 and 5, so they are near, while a difference of 8 is not.
        return Math.abs(Color.red(a) - Color.red(b)) < 8 && Math.abs(Color.green(a) - Color.green(b)) < 8
                && Math.abs(Color.blue(a) - Color.blue(b)) < 8;
    }

    /** Whether every other pixel of every other row holds a colour near this one. */
    static boolean holds(Bitmap b, int colour) {
        // Only pixels with even x and y are sampled, 2,500 of them in a 100×100 picture; it
        // returns true at the first sample near the colour, and a colour found only in odd rows or
        // columns is missed.
        for (int y = 0; y < b.getHeight(); y += 2) {
            for (int x = 0; x < b.getWidth(); x += 2) {
                if (near(b.getPixel(x, y), colour)) {
                    return true;
                }
            }
        }
        return false;
    }
}
