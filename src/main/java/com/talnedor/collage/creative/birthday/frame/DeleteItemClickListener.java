/*
 * Removes the given item from the sticker view, redraws the view and then closes the dialog it was
 * opened from.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class DeleteItemClickListener
    implements android.view.View.OnClickListener {

    final CollageActivity activity;
    private final Object item;
    private final Dialog dialog;

    public void onClick(View view) {
        activity.stickerView.removeItem(item);
        // The redraw is requested so that the removed item disappears at once.
        activity.stickerView.invalidate();
        dialog.dismiss();
    }

    DeleteItemClickListener(CollageActivity collageactivity, Object obj, Dialog dialog) {
        activity = collageactivity;
        item = obj;
        this.dialog = dialog;
    }
}
