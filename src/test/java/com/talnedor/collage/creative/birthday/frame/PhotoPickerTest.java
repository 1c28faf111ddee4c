/*
 * Drives GalleryActivity the way an editor uses it. picture() writes one-colour images under
 * external storage so the picker has folders to list. startPicker() launches the picker through
 * startActivityForResult from a plain activity, and tap() simulates item clicks. The first test
 * picks a folder and then a picture, and expects RESULT_OK with the picture's absolute path in the
 * "path" extra. The second shows that back steps from the picture grid to the folder list, and
 * only a second back cancels.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest {

    /** A w x h picture of one colour at ext/<relative>. */
    static File picture(String relative, int w, int h, int color) throws Exception {
        // Parent folders are created first, so a nested path such as DCIM/Camera works on empty
        // storage.
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The data is always PNG, whatever the extension, so the .jpg test file holds PNG
            // data.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starts the picker as an editor does and returns it. */
    private static GalleryActivity startPicker() {
        Activity editor = Robolectric.setupActivity(Activity.class);
        // Request code 100 is the one the editor tests answer for the gallery. The started intent
        // is only recorded, so it is fetched from the shadow and used to build the picker.
        editor.startActivityForResult(new Intent(editor, GalleryActivity.class), 100);
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(GalleryActivity.class, started).setup().get();
    }

    private static void tap(AdapterView<?> list, int position) {
        // The item id passed is the position itself, and the adapter makes a fresh row view, as
        // for a real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void pickingAFolderThenAPictureReturnsItsPath() throws Exception {
        picture("Pictures/party.png", 20, 20, Color.RED);
        File chosen = picture("DCIM/Camera/cake.jpg", 20, 20, Color.BLUE);
        GalleryActivity picker = startPicker();

        // The folders, by name.
        assertEquals("Camera", ((TextView) picker.listView.getAdapter().getView(0, null, picker.listView)
                .findViewById(R.id.album_name)).getText().toString());
        // Position 0 is the Camera folder, named by its last path segment. Tapping it swaps the
        // folder list for the photo grid.
        tap(picker.listView, 0);
        AdapterView<?> grid = (AdapterView<?>) picker.findViewById(R.id.gv_photos);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Only cake.jpg lives in DCIM/Camera, so the grid holds one picture.
        assertEquals(1, grid.getAdapter().getCount());
        tap(grid, 0);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(chosen.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void backFromThePicturesShowsTheFoldersAndBackAgainCancels() throws Exception {
        picture("Pictures/party.png", 20, 20, Color.RED);
        GalleryActivity picker = startPicker();
        tap(picker.listView, 0);

        // The first back only returns to the folder list.
        picker.onBackPressed();
        assertEquals(View.VISIBLE, picker.listView.getVisibility());
        assertTrue(!picker.isFinishing());
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
    }
}
