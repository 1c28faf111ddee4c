/*
 * Sets the text box's text color to the color chosen in the picker; the color is not stored, and
 * cancelling does nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener4 implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final CollageActivity activity;

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.mainEditText.setTextColor(color);
    }

    TextColorListener4(CollageActivity collageactivity) {
        activity = collageactivity;
    }
}
