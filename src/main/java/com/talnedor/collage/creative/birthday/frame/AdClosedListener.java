/*
 * Relays the ad-closed callback from the Google Mobile Ads listener to onInterstitialClosed on the
 * owning GalleryActivity2.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final GalleryActivity2 owner;
    AdClosedListener(GalleryActivity2 owner)
    {
        this.owner=owner;
    }
    @Override
    public void onAdClosed() {
        owner.onInterstitialClosed();
    }
}
