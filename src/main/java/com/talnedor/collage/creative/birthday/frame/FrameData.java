/*
 * A static block maps every frame id of seven arrays to one of two fixed window layouts, chosen by
 * the id's index in its array. The lookups turn each window rectangle (left, top, right, bottom)
 * into its centre or its four corners.
 */
package com.talnedor.collage.creative.birthday.frame;

import java.util.HashMap;

/**
 * The one frame table. For each frame drawable: its photo slots, as centres (float[n][2]) and
 * polygons (float[n][m][2]) in pixels of the decoded frame bitmap. Also the frame textures (the
 * last one opens the colour picker) and the local frames that stand for the served ones.
 */
public class FrameData {
	// Every frame picture is 480 x 480 with fully transparent windows exactly at these slots:
	// frames at even positions of their grid have two windows, at odd positions three.
	private static final float[][] TWO_WINDOWS = { { 40, 40, 230, 440 }, { 250, 40, 440, 440 } };
	private static final float[][] THREE_WINDOWS = { { 40, 40, 230, 230 }, { 250, 40, 440, 230 },
			{ 40, 250, 440, 440 } };
	/**
	 * Values are the shared constant arrays, not copies; both lookups build new arrays, so callers
	 * cannot change the table through what they get.
	 */
	private static final HashMap<Integer, float[][]> windows = new HashMap<Integer, float[][]>();

	// The i-th served frame uses the slots of the i-th of these local frames.
	public static int[] frameIds = IconSet5.iconIds;
	public static int[] textures = { R.drawable.texture_1, R.drawable.texture_2,
			R.drawable.texture_3, R.drawable.text_font_12 };

	static {
		int[][] grids = { FrameIds1.frameIds, FrameIds2.frameIds, IconSet1.iconIds,
				IconSet2.iconIds, IconSet3.iconIds, IconSet4.iconIds, IconSet5.iconIds };
		for (int[] grid : grids) {
			for (int i = 0; i < grid.length; i++) {
				// Index parity picks the layout: 0, 2, 4 get two windows, 1, 3, 5 three; an id
				// found in several arrays keeps the layout from the last one.
				windows.put(grid[i], i % 2 == 0 ? TWO_WINDOWS : THREE_WINDOWS);
			}
		}
	}

	/** Slot centres of the frame, or null for an id that is not a frame. */
	public float[][] getSlotCenters(int frameId) {
		float[][] rects = windows.get(frameId);
		if (rects == null) {
			return null;
		}
		float[][] centres = new float[rects.length][];
		for (int i = 0; i < rects.length; i++) {
			// Example: window {40, 40, 230, 440} gives centre (135, 240).
			centres[i] = new float[] { (rects[i][0] + rects[i][2]) / 2, (rects[i][1] + rects[i][3]) / 2 };
		}
		return centres;
	}

	/** Slot polygons of the frame (each window's four corners), or null for an unknown id. */
	public static float[][][] getSlotPaths(int frameId) {
		float[][] rects = windows.get(frameId);
		if (rects == null) {
			return null;
		}
		float[][][] paths = new float[rects.length][][];
		for (int i = 0; i < rects.length; i++) {
			float[] r = rects[i];
			// Clockwise from top-left: {250, 40, 440, 230} gives (250,40), (440,40), (440,230),
			// (250,230).
			paths[i] = new float[][] { { r[0], r[1] }, { r[2], r[1] }, { r[2], r[3] }, { r[0], r[3] } };
		}
		return paths;
	}
}
