/*
 * Enum with two constants, Ubhais and Aaadis, passed as the direction argument of
 * CollageEditorActivity2.flipBitmap.
 */
package com.talnedor.collage.creative.birthday.frame;

public enum FlipDirection {
    Ubhais,
    Aaadis;
}
