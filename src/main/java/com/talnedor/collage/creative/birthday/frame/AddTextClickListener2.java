/*
 * Turns the typed text into a sticker. It refuses empty input, locks the edit text and hides the
 * keyboard. It then captures the edit text as a bitmap and wraps it in a StickerItem. The item is
 * added to the sticker view, placed using the frame image's size, and the text dialog is
 * dismissed.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.Toast;

class AddTextClickListener2 implements View.OnClickListener {
	final CollageActivity editor;

	AddTextClickListener2(CollageActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Empty text shows a toast and returns early, so the dialog stays open and nothing is
		// added to the sticker view.
		if (editor.mainEditText.getText().toString().length() == 0) {
			Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		editor.mainEditText.setFocusableInTouchMode(false);
		editor.mainEditText.setFocusable(false);
		editor.mainEditText.clearFocus();
		// The tool button given the color_text2 background marks the active tool; here that is the
		// done button, and the other five get text_font.
		editor.toolKeyboardButton.setBackgroundResource(R.drawable.text_font);
		editor.toolFontButton.setBackgroundResource(R.drawable.text_font);
		editor.toolColorButton.setBackgroundResource(R.drawable.text_font);
		editor.toolTextureButton.setBackgroundResource(R.drawable.text_font);
		editor.toolAlignmentButton.setBackgroundResource(R.drawable.text_font);
		editor.toolDoneButton.setBackgroundResource(R.color.color_text2);
		CollageActivity.hideKeyboard(editor, editor.mainEditText);
		editor.stickerView.setDrawMode(false);
		// captureView takes the bitmap from mainEditText after its focus has been cleared, and
		// getResources supplies the resources the item is built with.
		StickerItem stickerItem = new StickerItem(
				CollageActivity.captureView(editor.mainEditText),
				editor.getResources());
		editor.stickerView.addItem(stickerItem);
		stickerItem.setBorderVisible(false);
		stickerItem.setSticker(true);
		// Placement uses the frame image's width and height, so getForegroundImage must be
		// non-null here.
		int[] size = new int[2];
		size[0] = editor.stickerView.getForegroundImage().getWidth();
		size[1] = editor.stickerView.getForegroundImage().getHeight();
		// applyToLast runs after addItem at 72 and receives the frame size as {width, height}.
		editor.stickerView.applyToLast(editor, true, size);
		editor.stickerView.invalidate();
		editor.textEditorDialog.dismiss();
	}
}
