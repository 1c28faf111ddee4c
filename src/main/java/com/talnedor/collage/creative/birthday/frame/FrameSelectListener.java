/*
 * Click handler for ImageStripBuilder thumbnails. The view id holds the strip position. The
 * handler stores that position in SharedData.selectedIndex, then looks it up in ids to get the
 * frame id it sends to the listener.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.ImageView;

class FrameSelectListener implements View.OnClickListener {
    private final ImageView imageView;
    private final FrameSelectionListener listener;
    private final int[] ids;

    FrameSelectListener(ImageView imageView, FrameSelectionListener listener, int[] ids) {
        this.imageView = imageView;
        this.listener = listener;
        this.ids = ids;
    }


    public void onClick(View v) {
        SharedData.selectedIndex = imageView.getId();
        listener.onFrameChanged(ids[SharedData.selectedIndex]);
    }
}
