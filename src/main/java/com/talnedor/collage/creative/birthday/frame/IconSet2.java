/*
 * Holds a fixed table of 32 int constants in iconIds, indexed 0 to 31 in the order listed.
 */
package com.talnedor.collage.creative.birthday.frame;

/**
 * final fixes only the array reference, so any code can still overwrite elements, and the listed
 * order holds only while nothing assigns into it.
 */
public class IconSet2 {
	// create resource id array
	
	public static final int[] iconIds = {
			2130838442,
			2130838453,
			2130838464,
			2130838468,
			2130838469,
			2130838470,
			2130838471,
			2130838472,
			2130838473,
			2130838443,
			2130838444,
			2130838445,
			2130838446,
			2130838447,
			2130838448,
			2130838449,
			2130838450,
			2130838451,
			2130838452,
			2130838454,
			2130838455,
			2130838456,
			2130838457,
			2130838458,
			2130838459,
			2130838460,
			2130838461,
			2130838462,
			2130838463,
			2130838465,
			2130838466,
			2130838467
			};
}
