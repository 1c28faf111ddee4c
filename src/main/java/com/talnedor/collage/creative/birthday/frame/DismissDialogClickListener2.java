/*
 * Closes the dialog it was created with when clicked; no other state of the activity changes.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements android.view.View.OnClickListener {

    final CollageActivity activity;
    private final Dialog dialog;

    public void onClick(View view) {
        dialog.dismiss();
    }

    DismissDialogClickListener2(CollageActivity collageactivity, Dialog dialog) {
        activity = collageactivity;
        this.dialog = dialog;
    }
}
