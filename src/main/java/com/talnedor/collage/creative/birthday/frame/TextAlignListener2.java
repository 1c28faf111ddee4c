/*
 * Align tab handler: it highlights the align button, resets the other five, and steps
 * host.alignMode through its three values, setting mainText's gravity and the button icon to
 * match.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.Gravity;
import android.view.View;

class TextAlignListener2 implements View.OnClickListener {
	final CollageEditorActivity4 host;

	TextAlignListener2(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	/**
	 * An alignMode outside 1 to 3 matches no branch, so the tap only changes button backgrounds
	 * and the mode stays as it was.
	 */
	public void onClick(View view) {
		host.keyboardButton.setBackgroundResource(R.drawable.text_font);
		host.fontButton.setBackgroundResource(R.drawable.text_font);
		host.colorButton.setBackgroundResource(R.drawable.text_font);
		host.textureButton.setBackgroundResource(R.drawable.text_font);
		host.alignButton.setBackgroundResource(R.color.color_text2);
		host.doneButton.setBackgroundResource(R.drawable.text_font);
		// Cycles the text alignment: center -> left -> right -> center
		if (host.alignMode == 1) {
			host.alignMode = 2;
			host.mainText.setGravity(Gravity.LEFT);
			host.alignButton.setImageResource(R.drawable.text_font_3);
		} else if (host.alignMode == 2) {
			host.alignMode = 3;
			host.mainText.setGravity(Gravity.RIGHT);
			host.alignButton.setImageResource(R.drawable.text_font_4);
		} else if (host.alignMode == 3) {
			// Going from 3 back to 1 closes the cycle, so three taps starting from mode 1 return
			// to centre.
			host.alignMode = 1;
			host.mainText.setGravity(Gravity.CENTER);
			host.alignButton.setImageResource(R.drawable.text_font_2);
		}
	}
}
