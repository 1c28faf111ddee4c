/*
 * Closes its dialog and opens GalleryActivity, asking for a result that comes back to the collage
 * activity under request code 105.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenCreationsClickListener2
    implements android.view.View.OnClickListener {

    final CollageActivity activity;
    private final Dialog dialog;

    public void onClick(View view) {
        // The dialog is dismissed first so that it does not stay over the screen.
        dialog.dismiss();
        Intent intent = new Intent(activity, GalleryActivity.class);
        activity.startActivityForResult(intent, 105);
    }

    OpenCreationsClickListener2(CollageActivity collageactivity, Dialog dialog) {
        activity = collageactivity;
        this.dialog = dialog;
    }
}
