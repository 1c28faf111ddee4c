/*
 * Click handler that dismisses the dialog passed to its constructor and does nothing else.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
    final CollageEditorActivity2 outer;
    private final Dialog dialog;

    DismissDialogListener2(CollageEditorActivity2 outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
