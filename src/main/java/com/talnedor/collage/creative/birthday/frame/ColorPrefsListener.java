package com.talnedor.collage.creative.birthday.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Saves the picked color to the given SharedPreferences under one of two keys.
 * editor.isTextColorMode chooses the key.
 */
class ColorPrefsListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final CollageEditorActivity5 editor;
	private final SharedPreferences preferences;

	ColorPrefsListener(CollageEditorActivity5 editor, SharedPreferences preferences) {
		this.editor = editor;
		this.preferences = preferences;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// In text color mode the color is only stored under "color_2" and nothing is redrawn.
		// Otherwise it is stored under "color_1" and also applied as the sticker view's stroke
		// color.
		if (editor.isTextColorMode) {
			SharedPreferences.Editor prefsEditor = preferences.edit();
			prefsEditor.putInt("color_2", color);
			// commit writes synchronously before the dialog callback returns.
			prefsEditor.commit();
			return;
		}
		SharedPreferences.Editor prefsEditor = preferences.edit();
		prefsEditor.putInt("color_1", color);
		prefsEditor.commit();
		editor.stickerView.setStrokeColor(color);
	}
}
