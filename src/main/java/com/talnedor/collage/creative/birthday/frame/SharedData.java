/*
 * Static state shared between screens: FrameLoadTask fills the index-aligned frame lists, and
 * FrameItemClickListener sets the selection.
 */
package com.talnedor.collage.creative.birthday.frame;

import java.util.ArrayList;

public class SharedData {
	public static ArrayList frameThumbs;
	public static ArrayList frameImages;
	public static int selectedIndex;
	public static String selectedImage;
}
