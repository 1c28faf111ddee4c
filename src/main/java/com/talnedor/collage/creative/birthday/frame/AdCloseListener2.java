/*
 * When an ad is closed, asks the editor activity to load the next interstitial ad so one is ready.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class AdCloseListener2 extends AdListener {
   final CollageEditorActivity activity;

   AdCloseListener2(CollageEditorActivity activity) {
      this.activity = activity;
   }

   public void onAdClosed() {
      this.activity.loadInterstitialAd();
   }
}
