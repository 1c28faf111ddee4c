/*
 * Click handler for one sticker-strip thumbnail. On a tap it reports the thumbnail's view id,
 * which StickerStripBuilder set to the drawable resource id, to the FrameSelectionListener.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.ImageView;

class StickerClickListener implements View.OnClickListener {
    private final FrameSelectionListener listener;
    private final ImageView imageView;

    StickerClickListener(FrameSelectionListener listener, ImageView imageView)
    {
        this.listener=listener;
        this.imageView=imageView;
    }

    public void onClick(View v) {
        listener.onFrameChanged(imageView.getId());
    }
}
