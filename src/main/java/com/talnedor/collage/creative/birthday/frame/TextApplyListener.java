package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.Toast;

/**
 * Turns the typed text into a sticker on stickerView, unless the text is empty.
 */
class TextApplyListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   TextApplyListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // With empty text only a toast is shown; no sticker is added and the dialog stays open.
      if(this.activity.textInput.getText().toString().length() == 0) {
         Toast.makeText(this.activity, "Please Add Text", 0).show();
      } else {
         // The input loses focus and the keyboard is hidden before captureView runs.
         this.activity.textInput.setFocusableInTouchMode(false);
         this.activity.textInput.setFocusable(false);
         this.activity.textInput.clearFocus();
         this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
         this.activity.fontButton.setBackgroundResource(R.drawable.text_font);
         this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
         this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
         this.activity.alignButton.setBackgroundResource(R.drawable.text_font);
         this.activity.doneButton.setBackgroundResource(R.color.color_text2);
         CollageEditorActivity3.hideKeyboard(this.activity, this.activity.textInput);
         this.activity.stickerView.setEditable(false);
         StickerItem sticker = new StickerItem(CollageEditorActivity3.captureView(this.activity.textInput), this.activity.getResources());
         this.activity.stickerView.addSticker(sticker);
         sticker.setBorderVisible(false);
         sticker.setSelectedState(true);
         // The sticker is fitted to the size of stickerView's bitmap.
         int[] size = new int[]{this.activity.stickerView.getBitmap().getWidth(), this.activity.stickerView.getBitmap().getHeight()};
         this.activity.stickerView.fitToBounds(this.activity, true, size);
         this.activity.stickerView.invalidate();
         this.activity.textDialog.dismiss();
      }
   }
}
