package com.talnedor.collage.creative.birthday.frame;

class BackgroundColorListener4 implements yuku.ambilwarna.i {

    final CollageActivity activity;

    public void a(yuku.ambilwarna.a dialog) {
    }

    public void a(yuku.ambilwarna.a dialog, int color) {
        // Stored so the alpha slider can rebuild this color with a different alpha.
        activity.textBackgroundColor = color;
        activity.mainEditText.setBackgroundColor(color);
    }

    BackgroundColorListener4(CollageActivity collageactivity) {
        activity = collageactivity;
    }
}
