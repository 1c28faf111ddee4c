/*
 * Asks the saved-photo screen for a new interstitial each time the shown one is closed, so another
 * can be ready.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class SavedPhotoAdListener extends AdListener {
    final SavedPhotoActivity host;

    SavedPhotoAdListener(SavedPhotoActivity host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        host.requestInterstitial();
    }
}
