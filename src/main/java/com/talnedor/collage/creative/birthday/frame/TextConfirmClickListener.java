/*
 * Commits the typed text as a sticker on BirthdayCollageActivity's canvas. If the text is empty,
 * it only shows a toast and leaves the editor open. Otherwise it unfocuses the edit box,
 * highlights doneButton and hides the keyboard. It then adds a StickerItem built from a capture of
 * the edit box, places it against the foreground image's size, redraws, and dismisses the editor
 * dialog.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.Toast;

class TextConfirmClickListener implements View.OnClickListener {
    final BirthdayCollageActivity owner;
    TextConfirmClickListener(BirthdayCollageActivity owner)
    {
        this.owner=owner;
    }
    public void onClick(View v) {
        // Only a zero-length string is refused here, so text made only of spaces still passes.
        if(owner.mainEditText.getText().toString().length()==0)
        {
            Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Both focus modes are turned off before clearFocus, so touching the edit box does not
            // give it focus again.
            owner.mainEditText.setFocusableInTouchMode(false);
            owner.mainEditText.setFocusable(false);
            owner.mainEditText.clearFocus();

            owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
            owner.fontButton.setBackgroundResource(R.drawable.text_font);
            owner.colorButton.setBackgroundResource(R.drawable.text_font);
            owner.textureButton.setBackgroundResource(R.drawable.text_font);
			owner.alignmentButton.setBackgroundResource(R.drawable.text_font);
            owner.doneButton.setBackgroundResource(R.color.color_text2);

            BirthdayCollageActivity.hideKeyboard(owner, owner.mainEditText);
            // Draw mode is switched off before the text sticker is added to stickerView.
            owner.stickerView.setDrawMode(false);

            StickerItem item = new StickerItem(BirthdayCollageActivity.captureView(owner.mainEditText), owner.getResources());
            owner.stickerView.addItem(item);
            item.setBorderVisible(false);
            item.setSticker(true);

            // The foreground image's pixel width and height go to applyToLast as a two-element
            // array, width first. The new StickerItem is the last item added, so applyToLast
            // receives them for it.
            int[] sizes = new int[2];
            sizes[0] = owner.stickerView.getForegroundImage().getWidth();
            sizes[1] = owner.stickerView.getForegroundImage().getHeight();
            owner.stickerView.applyToLast(owner, true, sizes);
            owner.stickerView.invalidate();
            owner.textEditorDialog.dismiss();
        }
    }
}
