package com.talnedor.collage.creative.birthday.frame;

class FontColorPickedListener
    implements yuku.ambilwarna.i {

    final FontColorClickListener listener;

    public void a(yuku.ambilwarna.a dialog) {
    }

    /**
     * Fills the mask with the picked color; textureResId is left unchanged on this path.
     */
    public void a(yuku.ambilwarna.a dialog, int i) {
        listener.activity.stickerView.setTexture(listener.activity.blurShadow(listener.activity.fillMaskWithColor(i)));
    }

    FontColorPickedListener(FontColorClickListener fontcolorclicklistener) {
        listener = fontcolorclicklistener;
    }
}
