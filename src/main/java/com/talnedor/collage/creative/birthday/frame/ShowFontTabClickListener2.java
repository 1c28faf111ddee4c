/*
 * Switches the text tool panel to the color grid. It highlights the texture button, hides the
 * keyboard, shows colorGrid1 with colorsLayout, and hides fontListGrid and colorGrid. Each click
 * creates a new FontAdapter2 over EmojiData.colors using the row_emoji layout.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShowFontTabClickListener2 implements View.OnClickListener {
	final CollageActivity editor;

	ShowFontTabClickListener2(CollageActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.toolKeyboardButton.setBackgroundResource(R.drawable.text_font);
		editor.toolFontButton.setBackgroundResource(R.drawable.text_font);
		editor.toolColorButton.setBackgroundResource(R.drawable.text_font);
		// Only the texture button gets color_text2 to mark it active.
		editor.toolTextureButton.setBackgroundResource(R.color.color_text2);
		editor.toolAlignmentButton.setBackgroundResource(R.drawable.text_font);
		editor.toolDoneButton.setBackgroundResource(R.drawable.text_font);
		CollageActivity.hideKeyboard(editor, editor.mainEditText);
		editor.fontListGrid.setVisibility(View.GONE);
		editor.colorGrid.setVisibility(View.GONE);
		editor.colorGrid1.setVisibility(View.VISIBLE);
		editor.colorsLayout.setVisibility(View.VISIBLE);
		editor.colorGridAdapter = new FontAdapter2(editor, R.layout.row_emoji,
				EmojiData.colors, editor);
		editor.colorGrid1.setAdapter(editor.colorGridAdapter);
	}
}
