package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Holds its owning ThumbAdapter; the overridden onLoadingComplete only forwards to the superclass.
 */
class FrameLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ThumbAdapter owner;
    FrameLoadListener(ThumbAdapter owner)
    {
        super();
        this.owner=owner;
    }
    @Override
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
    }
}
