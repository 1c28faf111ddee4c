/*
 * Turns the typed text into a sticker on the editor canvas. With empty input it only shows a toast
 * and leaves the dialog open. Otherwise it locks and unfocuses the input, hides the keyboard,
 * draws the input view into a bitmap, adds that bitmap as a borderless sticker, applies the canvas
 * effect and closes the text dialog.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.Toast;

class AddTextClickListener implements View.OnClickListener {
   final CollageEditorActivity activity;

   AddTextClickListener(CollageEditorActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if(this.activity.textInputView.getText().toString().length() == 0) {
         Toast.makeText(this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
      } else {
         // Focus is cleared and the keyboard hidden before the view is drawn into a bitmap at the
         // sticker step below.
         this.activity.textInputView.setFocusableInTouchMode(false);
         this.activity.textInputView.setFocusable(false);
         this.activity.textInputView.clearFocus();
         // Resets every tool button to the plain background and highlights only doneButton.
         this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
         this.activity.fontButton.setBackgroundResource(R.drawable.text_font);
         this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
         this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
         this.activity.alignmentButton.setBackgroundResource(R.drawable.text_font);
         this.activity.doneButton.setBackgroundResource(R.color.color_text2);
         CollageEditorActivity.hideKeyboard(this.activity, this.activity.textInputView);
         // Edit mode is switched off before the new item is added.
         this.activity.stickerCanvas.setEditMode(false);
         // The item is added to the canvas before it is flagged as a sticker without a border.
         StickerItem item = new StickerItem(CollageEditorActivity.viewToBitmap(this.activity.textInputView), this.activity.getResources());
         this.activity.stickerCanvas.addItem(item);
         item.setBorderVisible(false);
         item.setSticker(true);
         // The photo bitmap's width and height are passed as the canvas size, so a photo must
         // already be loaded or this line throws.
         int[] canvasSize = new int[]{this.activity.stickerCanvas.getPhotoBitmap().getWidth(), this.activity.stickerCanvas.getPhotoBitmap().getHeight()};
         this.activity.stickerCanvas.applyEffectIfLast(this.activity, true, canvasSize);
         this.activity.stickerCanvas.invalidate();
         this.activity.textDialog.dismiss();
      }
   }
}
