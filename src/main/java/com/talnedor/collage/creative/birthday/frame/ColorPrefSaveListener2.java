/*
 * Saves a color chosen in the picker to shared preferences, under a key chosen by the activity's
 * colorTextMode; only the non-text case also updates the brush stroke color.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPrefSaveListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity activity;
    private final SharedPreferences preferences;

    ColorPrefSaveListener2(CollageEditorActivity collageEditorActivity, SharedPreferences sharedPreferences) {
        this.activity = collageEditorActivity;
        this.preferences = sharedPreferences;
    }

    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        SharedPreferences.Editor edit;
        // Text mode stores the color as color_2 and returns early, so the canvas stroke color
        // stays as it was.
        if (this.activity.colorTextMode) {
            edit = this.preferences.edit();
            edit.putInt("color_2", color);
            // commit writes the change to disk before returning, on the calling thread.
            edit.commit();
            return;
        }
        edit = this.preferences.edit();
        edit.putInt("color_1", color);
        edit.commit();
        this.activity.stickerCanvas.setStrokeColor(color);
    }
}
