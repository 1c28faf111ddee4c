/*
 * Implements every TextWatcher callback as an empty method and keeps nothing from the context it
 * is given, so attaching it leaves the field unchanged.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches an editor's text field. The editors read the text only when they add it as a sticker, so
 * nothing needs doing while it changes.
 */
class TextChangeWatcher implements TextWatcher {
	TextChangeWatcher(Context editor) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
