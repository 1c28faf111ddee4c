/*
 * Hides the soft keyboard whenever the watched view loses focus; gaining focus does nothing.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FocusLostListener5 implements View.OnFocusChangeListener {
	final CollageEditorActivity4 host;

	FocusLostListener5(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus)
			host.hideKeyboard();
	}
}
