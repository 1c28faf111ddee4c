/*
 * Click handler for one brush-strip thumbnail. On a tap it reports the thumbnail's view id, which
 * BrushStripBuilder set to the drawable resource id, to the FrameSelectionListener.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.ImageView;

class BrushClickListener implements View.OnClickListener{
    private final FrameSelectionListener listener;
    private final ImageView imageView;

    BrushClickListener(FrameSelectionListener listener, ImageView imageView)
    {
        this.listener=listener;
        this.imageView=imageView;
    }

    public void onClick(View v) {
        listener.onFrameChanged(imageView.getId());
    }
}
