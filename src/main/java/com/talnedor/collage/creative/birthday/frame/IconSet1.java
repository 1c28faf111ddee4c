/*
 * Holds a fixed table of 32 int constants in iconIds, indexed 0 to 31 in the order listed.
 */
package com.talnedor.collage.creative.birthday.frame;

/**
 * final fixes only the array reference, so any code can still overwrite elements, and the listed
 * order holds only while nothing assigns into it.
 */
public class IconSet1 {
	// create resource id array
	public static final int[] iconIds = {
			2130838410,
			2130838421,
			2130838432,
			2130838436,
			2130838437,
			2130838438,
			2130838439,
			2130838440,
			2130838441,
			2130838411,
			2130838412,
			2130838413,
			2130838414,
			2130838415,
			2130838416,
			2130838417,
			2130838418,
			2130838419,
			2130838420,
			2130838422,
			2130838423,
			2130838424,
			2130838425,
			2130838426,
			2130838427,
			2130838428,
			2130838429,
			2130838430,
			2130838431,
			2130838433,
			2130838434,
			2130838435
			};
}
