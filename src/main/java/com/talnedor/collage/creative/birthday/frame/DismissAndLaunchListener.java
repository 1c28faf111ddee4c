/*
 * Closes the dialog and opens GalleryActivity for a result. The result comes back to this editor
 * activity with request code 105.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class DismissAndLaunchListener implements View.OnClickListener {
   final CollageEditorActivity2 activity;
   private final Dialog dialog;

   DismissAndLaunchListener(CollageEditorActivity2 activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      this.dialog.dismiss();
      this.activity.startActivityForResult(new Intent(this.activity, GalleryActivity.class), 105);
   }
}
