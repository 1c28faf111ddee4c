/*
 * Done button handler: it rejects empty text with a toast; otherwise it locks the text field,
 * highlights the done button, hides the keyboard, takes the sticker view out of draw mode, turns
 * mainText into a borderless sticker, and closes the text dialog.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.Toast;

class TextConfirmListener2 implements View.OnClickListener {
	final CollageEditorActivity4 host;

	TextConfirmListener2(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void onClick(View view) {
		if (host.mainText.getText().toString().length() == 0)
			Toast.makeText(host, "Please Add Text", Toast.LENGTH_SHORT).show();
		else {
			// The field is made unfocusable before the capture and stays that way after this
			// handler returns.
			host.mainText.setFocusableInTouchMode(false);
			host.mainText.setFocusable(false);
			host.mainText.clearFocus();
			host.keyboardButton.setBackgroundResource(R.drawable.text_font);
			host.fontButton.setBackgroundResource(R.drawable.text_font);
			host.colorButton.setBackgroundResource(R.drawable.text_font);
			host.textureButton.setBackgroundResource(R.drawable.text_font);
			host.alignButton.setBackgroundResource(R.drawable.text_font);
			host.doneButton.setBackgroundResource(R.color.color_text2);
			CollageEditorActivity4.hideSoftKeyboard(host,
					host.mainText);
			host.stickerView.setDrawMode(false);
			// The new sticker is built from a capture of mainText, then added as a sticker, as
			// the emoji are.
			StickerItem stickerItem = new StickerItem(
					CollageEditorActivity4.captureView(host.mainText),
					host.getResources());
			host.stickerView.addItem(stickerItem);
			stickerItem.setBorderVisible(false);
			stickerItem.setSticker(true);
			// Holds the frame bitmap's width and height; getImageBitmap must be non-null at this
			// point.
			int[] size = { host.stickerView.getImageBitmap().getWidth(),
					host.stickerView.getImageBitmap().getHeight() };
			// Places the sticker as the emoji path does, given the frame bitmap's size.
			host.stickerView.applyLastOnFlag(host, true, size);
			host.stickerView.invalidate();
			host.textDialog.dismiss();
			return;
		}
	}
}
