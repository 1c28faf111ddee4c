/*
 * Colour picker callback that saves the chosen colour in the given SharedPreferences. The
 * activity's useSecondColor flag picks the key, color_2 or color_1.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPrefListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity2 outer;
    private final SharedPreferences preferences;

    ColorPrefListener(CollageEditorActivity2 outer, SharedPreferences sharedPreferences) {
        this.outer = outer;
        this.preferences = sharedPreferences;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // When this flag is set, only color_2 is written and the brush keeps its colour. Otherwise
        // color_1 is written and also becomes the collage brush colour.
        if (outer.useSecondColor) {
            SharedPreferences.Editor editor1 = this.preferences.edit();
            editor1.putInt("color_2", color);
            // commit writes synchronously, so the value is stored before returning.
            editor1.commit();
            return;
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt("color_1", color);
        editor.commit();
        outer.collageView.setBrushColor(color);
    }
}
