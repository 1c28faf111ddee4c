/*
 * Holds a fixed table of 16 int constants in iconIds, indexed 0 to 15 in the order listed.
 */
package com.talnedor.collage.creative.birthday.frame;

/**
 * final fixes only the array reference, so elements can still be overwritten.
 */
public class IconSet4 {
	// create resource id array
	
	public static final int[] iconIds = {
			2130838506,
			2130838514,
			2130838515,
			2130838516,
			2130838517,
			2130838518,
			2130838519,
			2130838520,
			2130838521,
			2130838507,
			2130838508,
			2130838509,
			2130838510,
			2130838511,
			2130838512,
			2130838513
			};
}
