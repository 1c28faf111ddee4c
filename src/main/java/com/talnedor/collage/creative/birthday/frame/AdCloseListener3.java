/*
 * When an ad is closed, it calls the editor's loadAd so that the next ad gets loaded.
 */
package com.talnedor.collage.creative.birthday.frame;

import com.google.android.gms.ads.AdListener;

class AdCloseListener3 extends AdListener {
   final CollageEditorActivity3 activity;

   AdCloseListener3(CollageEditorActivity3 activity) {
      this.activity = activity;
   }

   public void onAdClosed() {
      this.activity.loadAd();
   }
}
