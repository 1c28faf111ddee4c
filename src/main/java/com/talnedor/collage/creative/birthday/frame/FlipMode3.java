/*
 * Flip modes taken by CollageEditorActivity3.flipBitmap. FlipListener passes Aaadis.
 */
package com.talnedor.collage.creative.birthday.frame;

public enum FlipMode3 {
   Ubhais,
   Aaadis
}
