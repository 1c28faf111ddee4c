/*
 * Six frame ids read by position in FrameItemListener2 and in FrameData, where parity sets two or
 * three slots.
 */
package com.talnedor.collage.creative.birthday.frame;

/**
 * The frames of FrameGridActivity2, in grid order.
 */
public class FrameIds2 {
	public static final int[] frameIds = {
			R.drawable.frame_b_1,
			R.drawable.frame_b_2,
			R.drawable.frame_b_3,
			R.drawable.frame_b_4,
			R.drawable.frame_b_5,
			R.drawable.frame_b_6,
			};
}
