package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.shape.collage.util.BitmapLoader;

/**
 * Reloads the sticker's image at screen size, flips it with Aaadis and saves it through
 * FlipPhotoTask2.
 */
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
        Point point = new Point();
        Point size = outer.getScreenSize();
        outer.loadedBitmap = BitmapLoader.loadBitmap(outer, size.x, size.y, true, null, ((StickerItem) this.item).getPath().toString());
        try {
            if (outer.loadedBitmap != null) {
                // FlipPhotoTask2 does not read the passed path; a null loadedBitmap skips the flip
                // without any message.
                new FlipPhotoTask2(outer, CollageEditorActivity2.flipBitmap(outer.loadedBitmap, FlipDirection.Aaadis)).execute(new String[]{outer.savedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
