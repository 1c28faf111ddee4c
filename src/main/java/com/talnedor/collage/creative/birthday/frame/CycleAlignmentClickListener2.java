package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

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
		editor.toolAlignmentButton.setBackgroundResource(R.color.color_text2);
		editor.toolDoneButton.setBackgroundResource(R.drawable.text_font);
		// pageIndex cycles 1 → 2 → 3 → 1; any other value only changes the button highlight.
		if (editor.pageIndex == 1) {
			editor.pageIndex = 2;
			// Android Gravity constants are used here: 3 is left, 5 is right and 17 is center.
			editor.mainEditText.setGravity(3);
			editor.toolAlignmentButton.setImageResource(R.drawable.text_font_3);
			return;
		}
		if (editor.pageIndex == 2) {
			editor.pageIndex = 3;
			editor.mainEditText.setGravity(5);
			editor.toolAlignmentButton.setImageResource(R.drawable.text_font_4);
			return;
		}
		if (editor.pageIndex == 3) {
			editor.pageIndex = 1;
			editor.mainEditText.setGravity(17);
			editor.toolAlignmentButton.setImageResource(R.drawable.text_font_2);
			return;
		}
	}
}
