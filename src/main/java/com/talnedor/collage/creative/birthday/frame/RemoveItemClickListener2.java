package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

/**
 * Deletes the given item from the sticker view and closes the dialog. The view is invalidated
 * after removeItem, so the next redraw no longer shows the item.
 */
class RemoveItemClickListener2 implements View.OnClickListener {
	private final Object item;
	private final Dialog dialog;
	final CollageEditorActivity5 editor;

	RemoveItemClickListener2(CollageEditorActivity5 editor, Object item,
							Dialog dialog) {
		this.editor = editor;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		editor.stickerView.removeItem(this.item);
		editor.stickerView.invalidate();
		dialog.dismiss();
	}
}
