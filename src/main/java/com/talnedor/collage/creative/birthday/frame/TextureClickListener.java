package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.ImageView;

class TextureClickListener implements View.OnClickListener {

    private final FrameSelectionListener listener;
    private final ImageView imageView;

    TextureClickListener(FrameSelectionListener listener, ImageView imageView)
    {
        this.listener=listener;
        this.imageView=imageView;
    }
    public void onClick(View v) {
        // Reports the thumbnail's view id, which the strip builder set to the frame's resource id.
        listener.onFrameChanged(imageView.getId());
    }
}
