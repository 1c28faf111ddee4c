/*
 * Click handler that deletes a given item from the sticker canvas, redraws the canvas and closes
 * the dialog.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class RemoveObjectClickListener implements View.OnClickListener {
    final CollageEditorActivity activity;
    private final Object item;
    private final Dialog dialog;

    RemoveObjectClickListener(CollageEditorActivity collageEditorActivity, Object obj, Dialog dialog) {
        this.activity = collageEditorActivity;
        this.item = obj;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // Invalidate follows removal so the next draw no longer shows the item.
        this.activity.stickerCanvas.removeItem(this.item);
        this.activity.stickerCanvas.invalidate();
        this.dialog.dismiss();
    }
}
