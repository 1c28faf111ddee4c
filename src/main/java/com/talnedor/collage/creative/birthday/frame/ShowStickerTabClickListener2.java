/*
 * Switches the text tool panel to colorGrid. It highlights the color button, hides the keyboard,
 * and hides fontListGrid, colorGrid1 and colorsLayout. Each click builds a new ColorAdapter over
 * EmojiData.colors with the row_emoji layout and attaches it to colorGrid.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShowStickerTabClickListener2 implements View.OnClickListener {
	final CollageActivity editor;

	ShowStickerTabClickListener2(CollageActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.toolKeyboardButton.setBackgroundResource(R.drawable.text_font);
		editor.toolFontButton.setBackgroundResource(R.drawable.text_font);
		// Only the color button gets color_text2 to mark it active.
		editor.toolColorButton.setBackgroundResource(R.color.color_text2);
		editor.toolTextureButton.setBackgroundResource(R.drawable.text_font);
		editor.toolAlignmentButton.setBackgroundResource(R.drawable.text_font);
		editor.toolDoneButton.setBackgroundResource(R.drawable.text_font);
		CollageActivity.hideKeyboard(editor, editor.mainEditText);
		editor.fontListGrid.setVisibility(View.GONE);
		editor.colorGrid.setVisibility(View.VISIBLE);
		editor.colorGrid1.setVisibility(View.GONE);
		editor.colorsLayout.setVisibility(View.GONE);
		editor.colorAdapter = new ColorAdapter(editor, R.layout.row_emoji,
				EmojiData.colors, editor);
		editor.colorGrid.setAdapter(editor.colorAdapter);
	}
}
