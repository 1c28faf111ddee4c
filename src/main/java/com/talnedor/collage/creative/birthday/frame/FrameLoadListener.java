package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Holds its owning ThumbAdapter; the overridden a only forwards to the superclass.
 */
class FrameLoadListener extends com.a.a.b.f.c {
    final ThumbAdapter owner;
    FrameLoadListener(ThumbAdapter owner)
    {
        super();
        this.owner=owner;
    }
    @Override
    public void a(String imageUri, View view,
                                  Bitmap loadedImage) {
        super.a(imageUri, view, loadedImage);
    }
}
