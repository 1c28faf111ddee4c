/*
 * When an ad is closed, calls loadAd on the owning BirthdayCollageActivity, so a new load is
 * requested after every close.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class AdClosedListenerB extends AdListener {
    final BirthdayCollageActivity owner;
    AdClosedListenerB(BirthdayCollageActivity owner)
    {
        this.owner=owner;
    }
    @Override
    public void onAdClosed() {
        owner.loadAd();
    }

}
