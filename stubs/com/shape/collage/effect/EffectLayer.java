// Stand-in for com.shape.collage's EffectLayer (the collage library is not to be had): holds a
// picture and computes a colour effect on its pixels.
package com.shape.collage.effect;

import android.content.Context;
import android.graphics.Bitmap;

public class EffectLayer {
    private final Bitmap source;

    /** The picture, scaled down if it is larger than width x height. */
    public EffectLayer(Context context, int mode, int width, int height, Bitmap bitmap) {
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        source = scale < 1f ? Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true) : bitmap;
    }

    /** A new bitmap: the picture with the colour matrix m (see EffectCatalog) applied to every pixel. */
    public Bitmap apply(float[] m) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float a = c >>> 24, r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
            int[] out = new int[4];
            for (int row = 0; row < 4; row++) {
                float v = m[row * 5] * r + m[row * 5 + 1] * g + m[row * 5 + 2] * b + m[row * 5 + 3] * a + m[row * 5 + 4];
                out[row] = Math.max(0, Math.min(255, Math.round(v)));
            }
            px[i] = out[3] << 24 | out[0] << 16 | out[1] << 8 | out[2];
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
