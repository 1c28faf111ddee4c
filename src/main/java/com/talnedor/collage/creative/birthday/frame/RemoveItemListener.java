/*
 * Removes the given item from the collage view, requests a redraw so it disappears, and then
 * dismisses the dialog.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class RemoveItemListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;
    private final Object item;
    private final Dialog dialog;

    RemoveItemListener(CollageEditorActivity2 outer, Object obj, Dialog dialog) {
        this.outer = outer;
        this.item = obj;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        outer.collageView.removeItem(this.item);
        outer.collageView.invalidate();
        this.dialog.dismiss();
    }
}
