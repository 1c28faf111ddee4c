package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.Toast;

/**
 * Turns the typed text into a text sticker on the collage and closes the text dialog.
 */
class TextConfirmListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    TextConfirmListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // Empty text shows a short toast and returns, leaving the dialog open and adding nothing.
        if (outer.editText.getText().toString().length() == 0) {
            Toast.makeText(outer, "Please Add Text", 0).show();
            return;
        }
        outer.editText.setFocusableInTouchMode(false);
        outer.editText.setFocusable(false);
        outer.editText.clearFocus();
        outer.keyboardButton.setBackgroundResource(R.drawable.text_font);
        outer.colorButton.setBackgroundResource(R.drawable.text_font);
        outer.shapeButton.setBackgroundResource(R.drawable.text_font);
        outer.fontButton.setBackgroundResource(R.drawable.text_font);
        outer.alignButton.setBackgroundResource(R.drawable.text_font);
        outer.textDoneButton.setBackgroundResource(R.color.color_text2);
        CollageEditorActivity2.hideKeyboard(outer, outer.editText);
        outer.stickerView.setEditMode(false);
        // The sticker holds a bitmap snapshot of editText, so later edits to the field do not
        // change it.
        StickerItem stickerItem = new StickerItem(CollageEditorActivity2.captureView(outer.editText), outer.getResources());
        outer.stickerView.addSticker(stickerItem);
        stickerItem.setImageSticker(false);
        stickerItem.setTextSticker(true);
        // Layout uses the frame bitmap's pixel size, so getFrameBitmap must return a bitmap before
        // confirming.
        int[] size = new int[2];
        size[0] = outer.stickerView.getFrameBitmap().getWidth();
        size[1] = outer.stickerView.getFrameBitmap().getHeight();
        outer.stickerView.layoutStickers(outer, true, size);
        outer.stickerView.invalidate();
        outer.textDialog.dismiss();
    }
}
