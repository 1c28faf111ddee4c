/*
 * Two flip directions; ApplyFrameClickListener passes Aaadis to flipBitmap.
 */
package com.talnedor.collage.creative.birthday.frame;

public enum FlipDirection2 {
	Ubhais,
	Aaadis;
}
