package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * The single callback is empty, so progress values are ignored.
 */
class EmptyProgressListener implements com.a.a.b.f.b {
    @Override
    public void a(String imageUri, View view, int current,
                                 int total) {
    }
}
