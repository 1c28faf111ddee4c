package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final CollageEditorActivity activity;
    private final Dialog dialog;

    DismissDialogListener(CollageEditorActivity collageEditorActivity, Dialog dialog) {
        this.activity = collageEditorActivity;
        this.dialog = dialog;
    }

    /**
     * Only closes the dialog. The activity reference is not used here.
     */
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
