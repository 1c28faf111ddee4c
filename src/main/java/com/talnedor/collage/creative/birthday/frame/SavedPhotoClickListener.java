/*
 * Forwards a click on its view to SavedPhotoActivity.startCollage, which holds the logic.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class SavedPhotoClickListener implements View.OnClickListener {
    final SavedPhotoActivity host;

    SavedPhotoClickListener(SavedPhotoActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startCollage();
    }
}
