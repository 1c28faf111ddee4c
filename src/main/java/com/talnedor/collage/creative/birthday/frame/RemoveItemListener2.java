/*
 * Removes the given item from the sticker view, redraws the view so the item disappears at once,
 * and then closes the dialog that offered the action.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class RemoveItemListener2 implements View.OnClickListener {
   final CollageEditorActivity3 activity;
   private final Object item;
   private final Dialog dialog;

   RemoveItemListener2(CollageEditorActivity3 activity, Object item, Dialog dialog) {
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
