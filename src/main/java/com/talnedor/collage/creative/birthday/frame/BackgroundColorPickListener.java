/*
 * Receives the colour picker's result for the text background. OK stores the colour in
 * backgroundColor and paints the edit text's background with it; cancel changes nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity2 outer;

    BackgroundColorPickListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        outer.backgroundColor = color;
        outer.mainEditText.setBackgroundColor(color);
    }
}
