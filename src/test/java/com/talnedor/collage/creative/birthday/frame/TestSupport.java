/*
 * Helpers shared by the screen tests. waitFor() polls a condition while draining the main looper,
 * where the app's background tasks deliver their results. screen() and picture() render an
 * activity's decor view into a bitmap and into a PNG under target.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Waiting for the app's background work, and pictures of screens. */
class TestSupport {
    /** Runs the main looper until the condition holds; background tasks run on their own threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is asked once a round, so it may consume what it checks.
        RuntimeException last = null;
        // Worked numbers: 2000 rounds with a 10 ms sleep each give roughly 20 seconds before the
        // wait fails.
        for (int i = 0; i < 2000; i++) {
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                // It read what a background task was changing: it is asked again next round.
                last = e;
            }
            // The sleep gives background threads time, and the idle that follows runs what they
            // posted before the next check.
            Thread.sleep(10);
            idle();
        }
        // The last exception caught, if any, becomes the cause, which shows what the condition
        // kept hitting.
        throw new AssertionError("timed out", last);
    }

    /** Runs what is posted to the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's window as it draws now. */
    static Bitmap screen(Activity activity) {
        android.view.View decor = activity.getWindow().getDecorView();
        // The window must already have a size, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the activity's window into target/<name>.png. */
    static File picture(Activity activity, String name) throws Exception {
        Bitmap bitmap = screen(activity);
        // The path is relative to the working directory, and an existing file with that name is
        // overwritten.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
