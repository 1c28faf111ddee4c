// Stand-in for com.shape.collage's BitmapLoader (the collage library is not to be had): decodes a
// picture file scaled down to fit a size.
package com.shape.collage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;

public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** The file at filePath, sampled down by a power of two until it fits maxW x maxH; null if it can't be read. */
    public static Bitmap loadBitmap(Context context, int maxW, int maxH, boolean scale, String uri, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / sample > maxW || options.outHeight / sample > maxH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(filePath, options);
    }

    private static Bitmap decode(String filePath, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(filePath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }
}
