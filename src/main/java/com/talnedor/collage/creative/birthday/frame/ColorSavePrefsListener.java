/*
 * Saves the color picked in the dialog to shared preferences, under color_2 when the activity's
 * useSecondaryColor flag is set and under color_1 otherwise.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorSavePrefsListener
    implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final CollageActivity activity;
    private final SharedPreferences preferences;

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        if (activity.useSecondaryColor) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("color_2", color);
            // commit writes to storage synchronously before onOk returns.
            editor.commit();
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("color_1", color);
            editor.commit();
            // Only the primary color is also pushed to the sticker view as its stroke color.
            activity.stickerView.setStrokeColor(color);
        }
    }

    ColorSavePrefsListener(CollageActivity collageactivity, SharedPreferences sharedpreferences) {
        activity = collageactivity;
        preferences = sharedpreferences;
    }
}
