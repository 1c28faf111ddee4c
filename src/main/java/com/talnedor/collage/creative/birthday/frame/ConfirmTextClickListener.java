/*
 * Turns the typed text into a sticker on the frame view and closes the text dialog. Empty text
 * only shows a toast and stops there. Otherwise the edit text loses focus, the done button becomes
 * the highlighted tab and the keyboard is hidden. Drawing on the frame view is switched off before
 * the sticker is added, placed with the photo's size and redrawn.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.Toast;

class ConfirmTextClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;

	ConfirmTextClickListener(TextEditorActivity textEditor) {
		this.textEditor = textEditor;
	}

	@Override
	public void onClick(final View v) {
		
		// This check comes first, so a sticker is never made from empty text and no state changes
		// on that path.
		if(textEditor.mainEditText.getText().toString().length() == 0){
			Toast.makeText(textEditor, "Please Add Text", Toast.LENGTH_SHORT).show();
			return;
		}

		textEditor.mainEditText.setFocusableInTouchMode(false);
		textEditor.mainEditText.setFocusable(false);
		textEditor.mainEditText.clearFocus();

		// All tab buttons go back to the plain background, and then the done button alone gets the
		// highlight colour.
		textEditor.keyboardButton.setBackgroundResource(R.drawable.text_font);
		textEditor.fontButton.setBackgroundResource(R.drawable.text_font);
		textEditor.colorButton.setBackgroundResource(R.drawable.text_font);
		textEditor.textureButton.setBackgroundResource(R.drawable.text_font);
		textEditor.alignButton.setBackgroundResource(R.drawable.text_font);
		textEditor.doneButton.setBackgroundResource(R.color.color_text2);
		TextEditorActivity.hideKeyboard(textEditor, textEditor.mainEditText);

		textEditor.frameView.setDrawEnabled(false);
		// Built from the edit text with its applied font, then added without a border as a
		// sticker, not a photo.
		final StickerItem miSticker = new StickerItem(TextEditorActivity.viewToBitmap(textEditor.mainEditText),
				textEditor.getResources());
		textEditor.frameView.addItem(miSticker);
		miSticker.setBorderVisible(false);
		miSticker.setSticker(true);

		// The size comes from the photo bitmap rather than from the view, so placement follows the
		// image's own pixels.
		final int measuredWidth = textEditor.frameView.getPhotoBitmap().getWidth();

		final int measuredHeight = textEditor.frameView.getPhotoBitmap().getHeight();

		// applyToLast gets the base image's pixel size as {width, height}.
		final int[] measures = { measuredWidth, measuredHeight };
		textEditor.frameView.applyToLast(textEditor, true, measures);
		textEditor.frameView.invalidate();
		// The dialog closes last, after the new sticker has been added and a redraw requested.
		textEditor.textDialog.dismiss();
	}

}
