package com.talnedor.collage.creative.birthday.frame;

public interface IntPairCallbackE {
    /**
     * Receives a tap on a frame hotspot: the frame and the hotspot's 1-based number.
     */
    void onHotspotTapped(int frameIndex, int hotspotNumber);
}
