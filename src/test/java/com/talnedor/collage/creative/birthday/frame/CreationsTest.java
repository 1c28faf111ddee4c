/*
 * Drives the My Creations flow through Robolectric activities, following each started intent into
 * the next screen. With no folder, and with the folder path taken by a plain file, Home opens the
 * empty screen; once PNGs exist it opens the list, and a tap on the list opens the picture viewer.
 * The other tests cover the empty screen's way back Home and the screen shown after a save. Files
 * are written under FOLDER on the emulated external storage, and two static settings are set
 * before the after-save screen is built.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {
    /**
     * Relative to external storage and ending in a slash, so a file name can be appended directly;
     * it is built from the app_name string the app itself uses.
     */
    private static final String FOLDER = "DCIM/" + RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/";

    /**
     * Checks that the intent targets the expected class before building it, so a wrong destination
     * fails here and not later as a missing view.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Throws ClassCastException if the view shows anything but a BitmapDrawable; it measures the
     * bitmap's own width, not the view's.
     */
    private static int shownWidth(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void myCreationsOpensTheEmptyScreenThenTheListAndAPicture() throws Exception {
        // Granted before Home is built, so every My Creations click below runs with the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_my_creations).performClick();
        // With no folder yet, the click leads to the empty screen.
        open(SavedPhotoActivity.class, shadowOf(home).getNextStartedActivity());
        // A folder that can't be listed holds no creations either.
        File folder = new File(Environment.getExternalStorageDirectory(), FOLDER);
        folder.getParentFile().mkdirs();
        // Puts a plain file where the folder should be; it must be deleted again before pictures
        // can be written inside.
        assertTrue(folder.createNewFile());
        home.findViewById(R.id.btn_my_creations).performClick();
        open(SavedPhotoActivity.class, shadowOf(home).getNextStartedActivity());
        assertTrue(folder.delete());

        // The 30-pixel width is what the viewer's bitmap is checked against at the end.
        File saved = PhotoPickerTest.picture(FOLDER + "Birthday_1.PNG", 30, 20, Color.GREEN);
        PhotoPickerTest.picture(FOLDER + "notes.jpg", 10, 10, Color.RED);
        home.findViewById(R.id.btn_my_creations).performClick();
        GalleryActivity2 list = open(GalleryActivity2.class, shadowOf(home).getNextStartedActivity());
        // Only the PNGs are listed.
        assertEquals(1, list.items.size());
        GridView grid = (GridView) list.findViewById(R.id.gv_creations);
        // Clicks through the grid's listener with the adapter's own view for position 0, so no
        // layout is needed.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(list.isFinishing());

        Intent shown = shadowOf(list).getNextStartedActivity();
        // The list passes the full file path as the "imgPath" extra.
        assertEquals(saved.getAbsolutePath(), shown.getStringExtra("imgPath"));
        PhotoEditorActivity viewer = open(PhotoEditorActivity.class, shown);
        // The viewer's image is taken as the first child of its content root.
        ImageView image = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(30, shownWidth(image));
    }

    @Test
    public void startACollageGoesHome() {
        // Built with no intent, as the empty screen is when nothing has been saved.
        SavedPhotoActivity empty = Robolectric.buildActivity(SavedPhotoActivity.class).setup().get();
        empty.findViewById(R.id.imageViewSavedPhoto).performClick();
        open(HomeActivity.class, shadowOf(empty).getNextStartedActivity());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void afterASaveThePictureIsShownWithHomeAndMyCreations() throws Exception {
        // Both statics are set before the activity is built and stay set after this test.
        AppConstants.fileName = "Birthday_2";
        PhotoPickerTest.picture(FOLDER + "Birthday_2.png", 24, 16, Color.BLUE);
        AppConfig2.creationsMode = 2;
        CreationsActivity screen = Robolectric.buildActivity(CreationsActivity.class).setup().get();
        // A width of 24 shows that the file named by AppConstants.fileName is the one displayed.
        assertEquals(24, shownWidth((ImageView) screen.findViewById(R.id.iv_creation)));

        screen.findViewById(R.id.btn_creations_list).performClick();
        open(GalleryActivity2.class, shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.btn_creations_home).performClick();
        open(HomeActivity.class, shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }
}
