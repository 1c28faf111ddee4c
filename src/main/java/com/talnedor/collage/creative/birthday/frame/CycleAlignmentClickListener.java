/*
 * Makes the align button the highlighted tab and steps the edit text's alignment by one on each
 * tap.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.Gravity;
import android.view.View;

class CycleAlignmentClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	CycleAlignmentClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {

		// All six tab buttons are reset, and then only the align button gets the highlight colour.
		textEditor.keyboardButton.setBackgroundResource(R.drawable.text_font);
		textEditor.fontButton.setBackgroundResource(R.drawable.text_font);
		textEditor.colorButton.setBackgroundResource(R.drawable.text_font);
		textEditor.textureButton.setBackgroundResource(R.drawable.text_font);
		textEditor.alignButton.setBackgroundResource(R.color.color_text2);
		textEditor.doneButton.setBackgroundResource(R.drawable.text_font);

		// Each tap moves alignMode 1 → 2 → 3 → 1, which sets left, right, then centre gravity. Any
		// other value leaves the gravity and the icon unchanged.
		if (textEditor.alignMode == 1) {
			// alignMode changes before the gravity does, and the else-if chain keeps the new value
			// from being tested again in the same tap, so one tap moves exactly one step.
			textEditor.alignMode = 2;
			textEditor.mainEditText.setGravity(Gravity.LEFT);
			textEditor.alignButton.setImageResource(R.drawable.text_font_3);
		} else if (textEditor.alignMode == 2) {
			textEditor.alignMode = 3;
			textEditor.mainEditText.setGravity(Gravity.RIGHT);
			textEditor.alignButton.setImageResource(R.drawable.text_font_4);
		} else if (textEditor.alignMode == 3) {
			textEditor.alignMode = 1;
			textEditor.mainEditText.setGravity(Gravity.CENTER);
			textEditor.alignButton.setImageResource(R.drawable.text_font_2);
		}

	}

}
