package com.talnedor.collage.creative.birthday.frame;

public interface IntPairCallbackC {
    /**
     * Receives the new width and height together in one call.
     */
    void onSizeChanged(int newWidth, int newHeight);
}
