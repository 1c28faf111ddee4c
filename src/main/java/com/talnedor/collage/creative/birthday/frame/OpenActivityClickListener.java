/*
 * Closes the dialog and opens the gallery for a result. Request code 105 marks that result when it
 * returns.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenActivityClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;
   private final Dialog dialog;

   OpenActivityClickListener(BirthdayCollageActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      this.dialog.dismiss();
      this.activity.startActivityForResult(new Intent(this.activity, GalleryActivity.class), 105);
   }
}
