/*
 * Click handler that turns the chosen sticker's image into a flipped copy and hands it to
 * FlipImageTask2, which writes the copy to a temp file and reapplies it.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.shape.collage.util.BitmapLoader;

class ApplyShapeListener implements View.OnClickListener {
    final CollageEditorActivity activity;
    private final Dialog dialog;
    private final Object item;

    ApplyShapeListener(CollageEditorActivity collageEditorActivity, Dialog dialog, Object obj) {
        this.activity = collageEditorActivity;
        this.dialog = dialog;
        this.item = obj;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        Point point = this.activity.getScreenSize();
        // Decodes the image at the screen's size; item must be a StickerItem or the cast throws
        // outside the try, and if sourceBitmap comes back null no flip task starts.
        this.activity.sourceBitmap = BitmapLoader.loadBitmap(this.activity, point.x, point.y, true, null, ((StickerItem) this.item).getImagePath().toString());
        try {
            if (this.activity.sourceBitmap != null) {
                new FlipImageTask2(this.activity, CollageEditorActivity.flipBitmap(this.activity.sourceBitmap, FlipMode2.Aaadis)).execute(new String[]{this.activity.currentImagePath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
