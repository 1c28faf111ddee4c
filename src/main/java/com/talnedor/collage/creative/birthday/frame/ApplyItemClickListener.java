package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class ApplyItemClickListener implements View.OnClickListener {
    final CollageEditorActivity4 owner;
    private final Object item;
    private final Dialog dialog;

    ApplyItemClickListener(CollageEditorActivity4 owner, Object item, Dialog dialog) {
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
        // Removes the item and forces a redraw so it goes at once, then closes the dialog that
        // offered it.
        this.owner.stickerView.removeItem(item);
        this.owner.stickerView.invalidate();
        this.dialog.dismiss();
	}
}
