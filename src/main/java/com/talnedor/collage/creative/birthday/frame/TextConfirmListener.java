/*
 * Done button of the text tool, which turns the typed text into a sticker on the collage. After
 * rejecting empty text, it locks and unfocuses the edit text, highlights the done button and hides
 * the keyboard. It then leaves editing mode, snapshots the edit text into a new StickerItem, and
 * adds it with the flag effect at the frame's size. Finally it redraws and closes the text dialog.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.Toast;

class TextConfirmListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    TextConfirmListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // Only a zero-length string is rejected; a single space counts as text, and the dialog
        // stays open on rejection.
        if (outer.mainEditText.getText().toString().length() == 0) {
            Toast.makeText(outer, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        outer.mainEditText.setFocusableInTouchMode(false);
        outer.mainEditText.setFocusable(false);
        outer.mainEditText.clearFocus();
        outer.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        outer.fontIcon.setBackgroundResource(R.drawable.text_font);
        outer.colorIcon.setBackgroundResource(R.drawable.text_font);
        outer.textureIcon.setBackgroundResource(R.drawable.text_font);
        outer.alignIcon.setBackgroundResource(R.drawable.text_font);
        outer.doneIcon.setBackgroundResource(R.color.color_text2);
        CollageEditorActivity2.hideKeyboard(outer, outer.mainEditText);
        outer.collageView.setEditing(false);
        StickerItem stickerItem = new StickerItem(CollageEditorActivity2.captureView(outer.mainEditText), outer.getResources());
        outer.collageView.addItem(stickerItem);
        // The border and sticker flags are set after addItem, on the same object the collage view
        // now holds.
        stickerItem.setBorderVisible(false);
        stickerItem.setSticker(true);
        // Layout uses the frame bitmap's pixel size, so getPhotoBitmap must return a bitmap before
        // confirming.
        int[] size = new int[2];
        size[0] = outer.collageView.getPhotoBitmap().getWidth();
        size[1] = outer.collageView.getPhotoBitmap().getHeight();
        outer.collageView.applyFlagEffect(outer, true, size);
        outer.collageView.invalidate();
        outer.textDialog.dismiss();
    }
}
