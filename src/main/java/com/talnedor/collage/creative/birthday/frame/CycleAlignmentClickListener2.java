package com.talnedor.collage.creative.birthday.frame;

import android.view.Gravity;
import android.view.View;

/**
 * Handles taps on the alignment tool. It highlights that button, advances alignMode one step, and
 * applies the matching gravity to mainEditText and icon to the button.
 */
class CycleAlignmentClickListener2 implements View.OnClickListener {
	final CollageActivity editor;

	CycleAlignmentClickListener2(CollageActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.toolKeyboardButton.setBackgroundResource(R.drawable.text_font);
		editor.toolFontButton.setBackgroundResource(R.drawable.text_font);
		editor.toolColorButton.setBackgroundResource(R.drawable.text_font);
		editor.toolTextureButton.setBackgroundResource(R.drawable.text_font);
		// Only the alignment button gets color_text2, marking it active; the other five revert to
		// text_font.
		editor.toolAlignmentButton.setBackgroundResource(R.color.color_text2);
		editor.toolDoneButton.setBackgroundResource(R.drawable.text_font);
		// alignMode cycles 1 → 2 → 3 → 1; any other value only changes the button highlight.
		if (editor.alignMode == 1) {
			// For example, with alignMode 1 a tap sets it to 2, left-aligns the text and shows
			// text_font_3; three taps bring it back to 1 with centered text and text_font_2.
			editor.alignMode = 2;
			editor.mainEditText.setGravity(Gravity.LEFT);
			editor.toolAlignmentButton.setImageResource(R.drawable.text_font_3);
			return;
		}
		if (editor.alignMode == 2) {
			editor.alignMode = 3;
			editor.mainEditText.setGravity(Gravity.RIGHT);
			editor.toolAlignmentButton.setImageResource(R.drawable.text_font_4);
			return;
		}
		if (editor.alignMode == 3) {
			editor.alignMode = 1;
			editor.mainEditText.setGravity(Gravity.CENTER);
			editor.toolAlignmentButton.setImageResource(R.drawable.text_font_2);
			return;
		}
	}
}
