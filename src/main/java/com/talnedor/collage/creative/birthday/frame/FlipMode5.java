package com.talnedor.collage.creative.birthday.frame;

/**
 * These constants are passed to CollageEditorActivity5.flipBitmap; FlipImageClickListener passes
 * Aaadis.
 */
public enum FlipMode5 {
	Ubhais,
	Aaadis
}
