/*
 * Closes the dialog it was created with when clicked; no other state of the activity changes.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener6
    implements android.view.View.OnClickListener {

    final CollageActivity activity;
    private final Dialog dialog;

    public void onClick(View view) {
        dialog.dismiss();
    }

    DismissDialogListener6(CollageActivity collageactivity, Dialog dialog) {
        activity = collageactivity;
        this.dialog = dialog;
    }
}
