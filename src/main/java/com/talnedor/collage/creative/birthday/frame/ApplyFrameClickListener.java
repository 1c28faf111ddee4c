/*
 * Handles a dialog button that reloads the tapped sticker's image, flips it and starts a two-task
 * chain: FlipImageTask3 writes the flipped bitmap, then ApplyFlipTask2 applies it.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.shape.collage.util.BitmapLoader;

class ApplyFrameClickListener implements View.OnClickListener {
    final CollageEditorActivity4 owner;
    private final Dialog dialog;
    private final Object item;

    ApplyFrameClickListener(CollageEditorActivity4 owner, Dialog dialog, Object item) {
        this.owner = owner;
        this.dialog = dialog;
        this.item = item;
    }

	@Override
	public void onClick(View v) {
        this.dialog.dismiss();
        Point screenSize = this.owner.getScreenSize();
        // The image is decoded at the screen's width and height into heldBitmap, which
        // FlipImageTask3 later recycles. A cast or load failure here is not inside the try below.
        this.owner.heldBitmap = BitmapLoader.loadBitmap(this.owner, screenSize.x, screenSize.y, true, null, ((StickerItem) this.item).getImagePath().toString());
		try {
            // A null load skips the flip, so no task starts and no loader appears.
            if (this.owner.heldBitmap != null) {
                // The flip runs here on the main thread. FlipImageTask3 only saves it and then
                // recycles heldBitmap.
                new FlipImageTask3(this.owner, CollageEditorActivity4.flipBitmap(this.owner.heldBitmap, FlipDirection2.Aaadis)).execute(new String[]{this.owner.lastPath});
            }
		} catch (Exception error) {
			error.printStackTrace();
		}
	}
}
