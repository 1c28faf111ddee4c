/*
 * Static tables for the emoji and text dialogs: eleven categories of three drawable ids, the array
 * shown first, and a palette of hex strings that ColorAdapter and FontAdapter2 parse with
 * Color.parseColor.
 */
package com.talnedor.collage.creative.birthday.frame;

/**
 * The emoji dialog's pictures (bitmap drawables) by category, and the text dialog's colour palette.
 */
public class EmojiData {
	/**
	 * Each group is one category that setItems can put in the grid; emojis below is the same array
	 * object as group1, not a copy, so a write through one shows in the other.
	 */
	public static int[] group1 = { R.drawable.emoji_1_1, R.drawable.emoji_1_2, R.drawable.emoji_1_3 };
	public static int[] group2 = { R.drawable.emoji_2_1, R.drawable.emoji_2_2, R.drawable.emoji_2_3 };
	public static int[] group3 = { R.drawable.emoji_3_1, R.drawable.emoji_3_2, R.drawable.emoji_3_3 };
	public static int[] group4 = { R.drawable.emoji_4_1, R.drawable.emoji_4_2, R.drawable.emoji_4_3 };
	public static int[] group5 = { R.drawable.emoji_5_1, R.drawable.emoji_5_2, R.drawable.emoji_5_3 };
	public static int[] group6 = { R.drawable.emoji_6_1, R.drawable.emoji_6_2, R.drawable.emoji_6_3 };
	public static int[] group7 = { R.drawable.emoji_7_1, R.drawable.emoji_7_2, R.drawable.emoji_7_3 };
	public static int[] group8 = { R.drawable.emoji_8_1, R.drawable.emoji_8_2, R.drawable.emoji_8_3 };
	public static int[] group9 = { R.drawable.emoji_9_1, R.drawable.emoji_9_2, R.drawable.emoji_9_3 };
	public static int[] group10 = { R.drawable.emoji_10_1, R.drawable.emoji_10_2, R.drawable.emoji_10_3 };
	public static int[] group11 = { R.drawable.emoji_11_1, R.drawable.emoji_11_2, R.drawable.emoji_11_3 };

	/** What the emoji dialog shows when it opens: the first category. */
	public static int[] emojis = group1;

	/**
	 * The text and background colours. "#123123" opens the colour picker for the text and makes
	 * the background transparent; "#f2f1f0" opens the picker for the background.
	 */
	public static String[] colors = { "#123123", "#f2f1f0", "#ffffff", "#000000", "#e53935",
			"#fb8c00", "#fdd835", "#43a047", "#00acc1", "#1e88e5", "#8e24aa", "#d81b60",
			"#6d4c41", "#757575" };
}
