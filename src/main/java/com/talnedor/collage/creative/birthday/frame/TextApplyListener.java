/*
 * Done handler for the text editor. Empty text is refused with a toast. Otherwise it locks the
 * text box, marks the done button, hides the keyboard, renders the text box to a bitmap and adds
 * it to the sticker view as a borderless sticker, then closes the activity's dialog.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.Toast;

class TextApplyListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;

   TextApplyListener(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if(this.activity.mainEditText.getText().toString().length() == 0) {
         Toast.makeText(this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
      } else {
         // Making the box unfocusable and clearing focus stops further editing before the box is
         // captured.
         this.activity.mainEditText.setFocusableInTouchMode(false);
         this.activity.mainEditText.setFocusable(false);
         this.activity.mainEditText.clearFocus();
         this.activity.imageviewKeyboard.setBackgroundResource(R.drawable.text_font);
         this.activity.imageviewFont.setBackgroundResource(R.drawable.text_font);
         this.activity.imageviewColor.setBackgroundResource(R.drawable.text_font);
         this.activity.imageviewTexture.setBackgroundResource(R.drawable.text_font);
         this.activity.imageviewAlign.setBackgroundResource(R.drawable.text_font);
         this.activity.imageviewDone.setBackgroundResource(R.color.color_text2);
         CollageEditorActivity3.hideKeyboard(this.activity, this.activity.mainEditText);
         this.activity.stickerView.setDrawMode(false);
         StickerItem sticker = new StickerItem(CollageEditorActivity3.captureView(this.activity.mainEditText), this.activity.getResources());
         this.activity.stickerView.addItem(sticker);
         sticker.setBorderVisible(false);
         sticker.setSticker(true);
         // applyStickerEffect receives the photo's width and height as a two-element array, for
         // example {1080, 1920} for a 1080 by 1920 photo. getPhoto must return a bitmap here, not
         // null.
         int[] size = new int[]{this.activity.stickerView.getPhoto().getWidth(), this.activity.stickerView.getPhoto().getHeight()};
         this.activity.stickerView.applyStickerEffect(this.activity, true, size);
         this.activity.stickerView.invalidate();
         this.activity.dialog.dismiss();
      }
   }
}
