/*
 * Click handler that dismisses the dialog passed in at construction and does nothing else.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener3 implements View.OnClickListener {
   final CollageEditorActivity3 activity;
   private final Dialog dialog;

   DismissDialogListener3(CollageEditorActivity3 activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
