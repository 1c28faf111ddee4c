/*
 * Two flip modes for flipBitmap; CreateFlippedClickListener chooses Aaadis.
 */
package com.talnedor.collage.creative.birthday.frame;

public enum FlipMode6 {
    Ubhais,
    Aaadis
}
