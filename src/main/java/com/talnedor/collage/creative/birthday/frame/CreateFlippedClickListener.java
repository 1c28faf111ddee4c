/*
 * Reloads a sticker's image at display size, flips it with FlipMode6.Aaadis and passes the result
 * to FlipPhotoTask5, which writes it out and chains the rest of the flip.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.shape.collage.util.BitmapLoader;

class CreateFlippedClickListener implements android.view.View.OnClickListener {

    final CollageActivity activity;
    private final Object item;
    private final Dialog dialog;

    public void onClick(View view) {
        dialog.dismiss();
        Point point = activity.getDisplayPixelSize();
        // The cast to StickerItem runs before the try block, so a wrong item type is not caught
        // here.
        activity.sourceBitmap = BitmapLoader.loadBitmap(activity, point.x, point.y, true, null, ((StickerItem)item).getImagePath().toString());
        try {
            // A failed load leaves nothing to flip, and the click ends with no message.
            if (activity.sourceBitmap != null)
                (new FlipPhotoTask5(activity, CollageActivity.flipBitmap(activity.sourceBitmap, FlipMode6.Aaadis))).execute(new String[] {
                    activity.savePath
                });
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    CreateFlippedClickListener(CollageActivity collageactivity, Dialog dialog, Object obj) {
        activity = collageactivity;
        this.dialog = dialog;
        item = obj;
    }
}
