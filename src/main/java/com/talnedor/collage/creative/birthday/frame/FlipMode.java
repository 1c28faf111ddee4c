/*
 * Two flip modes for flipBitmap; CreateFrameClickListener passes Aaadis.
 */
package com.talnedor.collage.creative.birthday.frame;

public enum FlipMode {
   Ubhais,
   Aaadis;
}
