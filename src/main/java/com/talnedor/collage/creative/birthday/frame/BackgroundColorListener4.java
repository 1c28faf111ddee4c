/*
 * Applies the color chosen in the picker dialog to the text box background; cancelling leaves
 * everything unchanged.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener4 implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final CollageActivity activity;

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Stored so that later alpha changes reuse this color's red, green and blue.
        activity.textBackgroundColor = color;
        activity.mainEditText.setBackgroundColor(color);
    }

    BackgroundColorListener4(CollageActivity collageactivity) {
        activity = collageactivity;
    }
}
