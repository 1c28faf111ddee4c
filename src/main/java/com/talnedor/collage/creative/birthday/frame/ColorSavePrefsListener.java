package com.talnedor.collage.creative.birthday.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorSavePrefsListener
    implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final CollageActivity activity;
    private final SharedPreferences preferences;

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int i) {
        // useSecondaryColor selects the preference key; only color_1 is also pushed to the sticker
        // view immediately.
        if (activity.useSecondaryColor) {
            android.content.SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("color_2", i);
            // commit writes synchronously on the calling thread; its success result is not
            // checked.
            editor.commit();
        } else {
            android.content.SharedPreferences.Editor editor1 = preferences.edit();
            editor1.putInt("color_1", i);
            editor1.commit();
            activity.stickerView.setStrokeColor(i);
        }
    }

    ColorSavePrefsListener(CollageActivity collageactivity, SharedPreferences sharedpreferences) {
        activity = collageactivity;
        preferences = sharedpreferences;
    }
}
