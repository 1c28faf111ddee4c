/*
 * Two values that select the mode passed to TextEditorActivity.flipBitmap.
 */
package com.talnedor.collage.creative.birthday.frame;

public enum FlipMode4
{
    Ubhais, Aaadis;
}
