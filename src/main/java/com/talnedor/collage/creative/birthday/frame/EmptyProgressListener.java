/*
 * Universal Image Loader progress callback that ignores every update. ImageStripBuilder passes it
 * when displaying frame thumbnails.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class EmptyProgressListener implements ImageLoadingProgressListener {
    @Override
    public void onProgressUpdate(String imageUri, View view, int current,
                                 int total) {
    }
}
