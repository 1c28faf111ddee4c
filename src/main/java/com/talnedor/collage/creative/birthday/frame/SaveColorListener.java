/*
 * Handles the color picker's OK. It stores the color under color_2 when owner.textColorMode is
 * true. Otherwise it stores it under color_1 and also makes it the sticker view's stroke color.
 * Cancel does nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class SaveColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity4 owner;
    private final SharedPreferences preferences;

    SaveColorListener(CollageEditorActivity4 owner, SharedPreferences preferences) {
        this.owner = owner;
        this.preferences = preferences;
    }

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
	
	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		if (this.owner.textColorMode) {
			SharedPreferences.Editor editor = this.preferences.edit();
			editor.putInt("color_2", color);
			// commit writes the preferences before returning, here on the main thread.
			editor.commit();
		} else {
			SharedPreferences.Editor editor2 = this.preferences.edit();
			editor2.putInt("color_1", color);
			editor2.commit();
            this.owner.stickerView.setStrokeColor(color);
		}
	}
}
