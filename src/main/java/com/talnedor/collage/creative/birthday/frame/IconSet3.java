/*
 * Holds a fixed table of 32 int constants in iconIds, indexed 0 to 31 in the order listed.
 */
package com.talnedor.collage.creative.birthday.frame;

/**
 * final fixes only the array reference, so any code can still overwrite elements, and the listed
 * order holds only while nothing assigns into it.
 */
public class IconSet3 {
	// create resource id array
	
	public static final int[] iconIds = {
			2130838474,
			2130838485,
			2130838496,
			2130838500,
			2130838501,
			2130838502,
			2130838503,
			2130838504,
			2130838505,
			2130838475,
			2130838476,
			2130838477,
			2130838478,
			2130838479,
			2130838480,
			2130838481,
			2130838482,
			2130838483,
			2130838484,
			2130838486,
			2130838487,
			2130838488,
			2130838489,
			2130838490,
			2130838491,
			2130838492,
			2130838493,
			2130838494,
			2130838495,
			2130838497,
			2130838498,
			2130838499
			};
}
