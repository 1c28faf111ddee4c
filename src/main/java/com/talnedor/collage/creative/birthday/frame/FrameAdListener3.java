/*
 * Keeps FrameGridActivity3's interstitial coming: every close starts the host's next request, so a
 * later showInterstitial can find one loaded.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class FrameAdListener3 extends AdListener {
    final FrameGridActivity3 host;

    FrameAdListener3(FrameGridActivity3 host) {
        this.host = host;
    }

    /**
     * Requests the next interstitial as soon as one is closed.
     */
    @Override
    public void onAdClosed() {
        host.requestInterstitial();
    }
}
