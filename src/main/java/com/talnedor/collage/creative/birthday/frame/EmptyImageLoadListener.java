package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Every overridden callback has an empty body; loads proceed with no extra handling.
 */
class EmptyImageLoadListener extends com.a.a.b.f.c {
    @Override
    public void a(String imageUri, View view) {
    }
    @Override
    public void a(
            String imageUri,
            View view,
            Bitmap loadedImage) {
    }
    @Override
    public void a(
            String imageUri,
            View view,
            com.a.a.b.a.b failReason) {
    }


}
