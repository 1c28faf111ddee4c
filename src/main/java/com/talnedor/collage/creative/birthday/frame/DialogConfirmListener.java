/*
 * Confirms removal: takes the given item off the sticker view, redraws so it disappears, then
 * closes the dialog.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;
   private final Dialog dialog;
   private final Object item;

   DialogConfirmListener(BirthdayCollageActivity activity, Object item, Dialog dialog) {
      this.activity = activity;
      this.item = item;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      this.activity.stickerView.removeItem(this.item);
      this.activity.stickerView.invalidate();
      this.dialog.dismiss();
   }
}
