/*
 * Click handler for a sticker's flip option. It dismisses the dialog, loads the sticker's image,
 * scaled to the screen size, into pendingBitmap, then starts FlipPhotoTask2 with a flipped copy.
 * That task saves the copy and chains FlipFileTask, which swaps the saved file into the selected
 * sticker.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.shape.collage.util.BitmapLoader;

class FlipImageListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;
    private final Dialog dialog;
    private final Object item;

    FlipImageListener(CollageEditorActivity2 outer, Dialog dialog, Object obj) {
        this.outer = outer;
        this.dialog = dialog;
        this.item = obj;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Point size = outer.getScreenSize();
        // The cast requires item to be a StickerItem.
        outer.pendingBitmap = BitmapLoader.loadBitmap(outer, size.x, size.y, true, null, ((StickerItem) this.item).getImagePath().toString());
        try {
            if (outer.pendingBitmap != null) {
                // FlipPhotoTask2 does not read the passed path; a null pendingBitmap skips the flip
                // without any message.
                new FlipPhotoTask2(outer, CollageEditorActivity2.flipBitmap(outer.pendingBitmap, FlipDirection.Aaadis)).execute(new String[]{outer.lastPath});
            }
        } catch (Exception e) {
            // Any exception from flipping or starting the task is only logged; the dialog is
            // already dismissed by then.
            e.printStackTrace();
        }
    }
}
