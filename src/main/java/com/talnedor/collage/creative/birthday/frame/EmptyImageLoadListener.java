/*
 * A Universal Image Loader listener whose start, complete and failure callbacks all do nothing.
 * ImageStripBuilder passes it to displayImage, so loading progress shows only through the stub,
 * empty and error images set in the display options.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class EmptyImageLoadListener extends SimpleImageLoadingListener {
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
    @Override
    public void onLoadingComplete(
            String imageUri,
            View view,
            Bitmap loadedImage) {
    }
    @Override
    public void onLoadingFailed(
            String imageUri,
            View view,
            FailReason failReason) {
    }


}
