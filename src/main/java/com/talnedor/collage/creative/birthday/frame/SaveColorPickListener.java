package com.talnedor.collage.creative.birthday.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class SaveColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final TextEditorActivity textEditor;
	private final SharedPreferences preferences;

	SaveColorPickListener(TextEditorActivity textEditor, SharedPreferences preferences) {
		this.textEditor = textEditor;
		this.preferences = preferences;
	}

	@Override
	public void onCancel(final AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog dialog, final int color) {
		// textColorMode chooses the key. color_2 is only stored, while color_1 is also applied as
		// the paint colour. commit writes synchronously before returning.
		if (textEditor.textColorMode) {
			final SharedPreferences.Editor edit = preferences.edit();
			edit.putInt("color_2", color);
			edit.commit();
		} else {
			final SharedPreferences.Editor edit = preferences.edit();
			edit.putInt("color_1", color);
			edit.commit();
			textEditor.frameView.setStrokeColor(color);
		}
	}

}
