/*
 * Runs EffectActivity under Robolectric on a generated one-colour PNG whose path start() passes in
 * the "inputpath" extra. One test taps the first effect thumbnail, waits for the rendering, then
 * presses done. The other presses done with no effect applied. Together they fix the result
 * contract: an applied effect comes back as RESULT_OK with a new file in "savepath", and no effect
 * gives RESULT_CANCELED with no result intent.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectActivityTest {

    private static EffectActivity start(File input) {
        Intent intent = new Intent().putExtra("inputpath", input.getAbsolutePath());
        return Robolectric.buildActivity(EffectActivity.class, intent).setup().get();
    }

    @Test
    public void aTappedEffectIsSavedAndItsFileReturned() throws Exception {
        File input = PhotoPickerTest.picture("Pictures/red.png", 40, 30, Color.RED);
        EffectActivity screen = start(input);
        ((ViewGroup) screen.findViewById(R.id.effectViewSub)).getChildAt(0).performClick();
        // The effect is rendered off the main thread, so the test polls until effectsView holds an
        // output instead of pressing done at once.
        TestSupport.waitFor(() -> screen.effectsView.getOutput() != null);

        screen.onClickEffectDone(null);
        // Done saves before it finishes, so finishing is awaited rather than asserted straight
        // away.
        TestSupport.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String saved = shadowOf(screen).getResultIntent().getStringExtra("savepath");
        assertNotEquals(input.getAbsolutePath(), saved);
        Bitmap result = BitmapFactory.decodeStream(new FileInputStream(saved));
        assertEquals(40, result.getWidth());
        // (20, 15) is the centre of the 40 x 30 input. It must no longer be pure red, while the
        // width of 40 shows the size was kept.
        assertNotEquals(Color.RED, result.getPixel(20, 15));
    }

    @Test
    public void doneWithNoEffectReturnsNothing() throws Exception {
        EffectActivity screen = start(PhotoPickerTest.picture("Pictures/red.png", 40, 30, Color.RED));
        screen.onClickEffectDone(null);
        // With nothing applied, done finishes at once, with no wait needed.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertNull(shadowOf(screen).getResultIntent());
    }
}
