// Stand-in for Google Mobile Ads' AdListener (no ad service here): the app's ad listeners extend it.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
