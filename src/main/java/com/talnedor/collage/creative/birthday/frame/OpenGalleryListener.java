/*
 * Closes its dialog, then starts GalleryActivity for a result under request code 105, which the
 * editor activity receives in onActivityResult when the gallery finishes.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenGalleryListener implements View.OnClickListener {
    final CollageEditorActivity activity;
    private final Dialog dialog;

    OpenGalleryListener(CollageEditorActivity collageEditorActivity, Dialog dialog) {
        this.activity = collageEditorActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.startActivityForResult(new Intent(this.activity, GalleryActivity.class), 105);
    }
}
