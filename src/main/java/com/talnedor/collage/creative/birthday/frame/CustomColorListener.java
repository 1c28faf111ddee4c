package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colours the frame body with a plain color mask plus shadow, reaching the activity through the
 * palette listener.
 */
class CustomColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FontPaletteClickListener outer;

    CustomColorListener(FontPaletteClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        outer.outer.collageView.setBackgroundBitmap(outer.outer.createShadow(outer.outer.createColorMask(color)));
    }
}
