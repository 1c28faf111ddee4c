/*
 * Done button of the text editor dialog. Empty text only raises a toast and leaves the dialog
 * open. Otherwise the edit field is locked, the keyboard is hidden and drawing is turned off. The
 * field is then captured into a new StickerItem, added to the sticker view and fitted with
 * applyToLast before the dialog closes.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.Toast;

class ApplyTextClickListener implements View.OnClickListener {
    final CollageEditorActivity5 owner;

    ApplyTextClickListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
        // Only a zero-length string is rejected, so text made only of spaces passes.
        if (this.owner.mainEditText.getText().toString().length() == 0) {
            Toast.makeText(this.owner, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
            // Editing is switched off and focus cleared before the field is captured.
            this.owner.mainEditText.setFocusableInTouchMode(false);
            this.owner.mainEditText.setFocusable(false);
            this.owner.mainEditText.clearFocus();
            // Every tab icon gets the plain text_font background, and only doneIcon gets the
            // color_text2 highlight.
            this.owner.keyboardIcon.setBackgroundResource(R.drawable.text_font);
            this.owner.fontIcon.setBackgroundResource(R.drawable.text_font);
            this.owner.colorIcon.setBackgroundResource(R.drawable.text_font);
            this.owner.textureIcon.setBackgroundResource(R.drawable.text_font);
            this.owner.alignIcon.setBackgroundResource(R.drawable.text_font);
            this.owner.doneIcon.setBackgroundResource(R.color.color_text2);
            CollageEditorActivity5.hideKeyboard(this.owner, this.owner.mainEditText);
            this.owner.stickerView.setDrawMode(false);
			StickerItem textItem = new StickerItem(CollageEditorActivity5.captureView(this.owner.mainEditText), this.owner.getResources());
            this.owner.stickerView.addItem(textItem);
			textItem.setBorderVisible(false);
			textItem.setSticker(true);
            // addItem runs before applyToLast, so the new text item is already in the view when
            // the foreground image's width and height are passed in.
            int[] stickerSize = new int[]{this.owner.stickerView.getForegroundImage().getWidth(), this.owner.stickerView.getForegroundImage().getHeight()};
            this.owner.stickerView.applyToLast(this.owner, true, stickerSize);
            this.owner.stickerView.invalidate();
            this.owner.textEditDialog.dismiss();
		}
	}
}
