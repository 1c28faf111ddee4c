/*
 * Clicking only dismisses the given dialog; no activity state or canvas content is changed.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;
   private final Dialog dialog;

   DialogCloseListener(BirthdayCollageActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
