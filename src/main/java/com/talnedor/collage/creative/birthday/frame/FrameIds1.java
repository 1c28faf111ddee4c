/*
 * Six frame ids read by position in FrameItemListener1 and in FrameData, where the position's
 * parity sets two or three slots.
 */
package com.talnedor.collage.creative.birthday.frame;

/**
 * The frames of FrameGridActivity1, in grid order.
 */
public class FrameIds1 {
	public static final int[] frameIds = {
			R.drawable.frame_a_1,
			R.drawable.frame_a_2,
			R.drawable.frame_a_3,
			R.drawable.frame_a_4,
			R.drawable.frame_a_5,
			R.drawable.frame_a_6,
			};
}
