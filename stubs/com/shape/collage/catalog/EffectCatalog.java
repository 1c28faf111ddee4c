// Stand-in for com.shape.collage's EffectCatalog (the collage library is not to be had): the colour
// effects, each a 4x5 colour matrix (rows R, G, B, A; columns R, G, B, A, offset) as EffectLayer
// applies it.
package com.shape.collage.catalog;

public final class EffectCatalog {
    private EffectCatalog() {
    }

    public static final String[] effectNames = { "Gray", "Sepia", "Invert", "Warm", "Cool" };

    public static final float[][] effects = {
            { .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, 0, 0, 0, 1, 0 },
            { .393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0 },
            { -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 },
            { 1, 0, 0, 0, 40, 0, 1, 0, 0, 10, 0, 0, 1, 0, -40, 0, 0, 0, 1, 0 },
            { 1, 0, 0, 0, -40, 0, 1, 0, 0, 10, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0 },
    };
}
