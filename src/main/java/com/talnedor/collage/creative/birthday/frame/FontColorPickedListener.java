/*
 * Fills the activity's mask with the color picked for the last font option, blurs its shadow and
 * uses the result as the sticker view background.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class FontColorPickedListener
    implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final FontColorClickListener listener;

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int i) {
        // The color is not kept in textureResId, so a later frame load rebuilds the background
        // from the earlier texture.
        listener.activity.stickerView.setBackgroundImage(listener.activity.blurShadow(listener.activity.fillMaskWithColor(i)));
    }

    FontColorPickedListener(FontColorClickListener fontcolorclicklistener) {
        listener = fontcolorclicklistener;
    }
}
