/*
 * Hooks into the Google Mobile Ads lifecycle so that closing an interstitial makes the editor
 * activity load the next one.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class AdClosedListener2 extends AdListener {
    final CollageEditorActivity2 activity;

    AdClosedListener2(CollageEditorActivity2 collageEditorActivity2) {
        this.activity = collageEditorActivity2;
    }

    public void onAdClosed() {
        this.activity.loadInterstitialAd();
    }
}
