package com.talnedor.collage.creative.birthday.frame;

class TextColorListener4 implements yuku.ambilwarna.i {

    final CollageActivity activity;

    public void a(yuku.ambilwarna.a dialog) {
    }

    /**
     * Applies the chosen color to the main text; the other callback does nothing.
     */
    public void a(yuku.ambilwarna.a dialog, int color) {
        activity.mainEditText.setTextColor(color);
    }

    TextColorListener4(CollageActivity collageactivity) {
        activity = collageactivity;
    }
}
