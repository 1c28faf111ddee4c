/*
 * Starts the flip chain for a sticker. The click dismisses the dialog and reloads the sticker
 * image sized to the screen into editor.sourceBitmap. It then hands flipBitmap's result to
 * SaveTempBitmapTask, which later starts FlipPhotoTask4.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.shape.collage.util.BitmapLoader;

class FlipImageClickListener implements View.OnClickListener {

	private final Dialog dialog;

	/**
	 * This item must be a StickerItem, because onClick casts it to read the image path.
	 */
	private final Object item;

	final CollageEditorActivity5 editor;

	FlipImageClickListener(CollageEditorActivity5 editor, Dialog dialog,
			Object item) {
		this.editor = editor;
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		Point screenSize = editor.getScreenSize();

		this.editor.sourceBitmap = BitmapLoader.loadBitmap(editor, screenSize.x, screenSize.y,
				true,
				null, ((StickerItem) this.item).getImagePath().toString());
		try {
			// When loading returns null, no task is started and no progress dialog appears.
			if (editor.sourceBitmap != null)
				 new SaveTempBitmapTask(editor,CollageEditorActivity5.flipBitmap(
								editor.sourceBitmap, FlipMode5.Aaadis)).execute(new String[]{editor.currentPath});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
