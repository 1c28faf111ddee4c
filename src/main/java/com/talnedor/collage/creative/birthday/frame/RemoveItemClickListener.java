/*
 * On click, removes one item from the frame view, requests a redraw and closes the dialog that
 * offered the removal.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {

	final TextEditorActivity textEditor;
	private final Object item;
	private final Dialog dialog;

	RemoveItemClickListener(TextEditorActivity textEditor, Object item, Dialog dialog) {
		this.textEditor = textEditor;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		textEditor.frameView.removeItem(item);
		textEditor.frameView.invalidate();
		// The dialog closes only after the item has been removed and the redraw requested.
		dialog.dismiss();
	}

}
