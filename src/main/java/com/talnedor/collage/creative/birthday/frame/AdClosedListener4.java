/*
 * Ad listener that asks the host editor to load a fresh interstitial every time the current ad is
 * closed.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class AdClosedListener4 extends AdListener
{

    final CollageEditorActivity4 host;

    AdClosedListener4(CollageEditorActivity4 collageeditoractivity4)
    {
        this.host = collageeditoractivity4;
    }

    @Override
    public void onAdClosed()
    {
        host.loadInterstitial();
    }

}
