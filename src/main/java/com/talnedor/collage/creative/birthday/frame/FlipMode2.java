/*
 * Flip modes taken by flipBitmap; ApplyShapeListener passes Aaadis.
 */
package com.talnedor.collage.creative.birthday.frame;

public enum FlipMode2 {
    Ubhais,
    Aaadis
}
