/*
 * Colour picker callback for the text colour. OK sets mainEditText's text colour directly without
 * storing it on the activity; cancel does nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity2 outer;

    TextColorPickListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        outer.mainEditText.setTextColor(color);
    }
}
