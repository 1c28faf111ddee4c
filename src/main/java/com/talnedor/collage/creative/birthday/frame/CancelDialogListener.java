/*
 * Click handler that only closes the dialog passed in at construction; it changes no editor state.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final CollageEditorActivity activity;
    /**
     * Closed on each click; dismissing a dialog that is already closed does nothing.
     */
    private final Dialog dialog;

    CancelDialogListener(CollageEditorActivity collageEditorActivity, Dialog dialog) {
        this.activity = collageEditorActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
