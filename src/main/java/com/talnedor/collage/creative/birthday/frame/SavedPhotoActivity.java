/*
 * Shows the saved-photo screen with a banner ad and an interstitial ad. onCreate starts the
 * interstitial load, loads or collapses the banner by network state, and attaches
 * SavedPhotoClickListener to the photo view. startCollage opens HomeActivity, closes this screen
 * and then shows the interstitial if one has finished loading; otherwise it only starts a load.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class SavedPhotoActivity extends Activity {

    private ImageView savedPhotoView;
    private NativeExpressAdView bannerAd;
    private InterstitialAd interstitialAd;

    private void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            requestInterstitial();
        }
    }


    /**
     * Requests a new ad only while none is loaded, so a ready ad is kept.
     */
    final void requestInterstitial() {
        if (!interstitialAd.isLoaded()) {

            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_photo);

        // The ad unit id and listener are set before the first load request below.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new SavedPhotoAdListener(SavedPhotoActivity.this));
        requestInterstitial();

        try {
            if (AppConfig.isNetworkAvailable(
                    getApplicationContext())) {
                bannerAd = (NativeExpressAdView) findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                bannerAd.loadAd(adRequest);
            } else {
                bannerAd = (NativeExpressAdView) findViewById(R.id.adView);
                // Without network the banner is collapsed to zero height, but bannerAd still holds
                // it so the lifecycle methods can reach it.
                bannerAd.getLayoutParams().height = 0;
            }

        } catch (Exception e) {
        }

        this.savedPhotoView = (ImageView) this
                .findViewById(R.id.imageViewSavedPhoto);
        // Photo clicks go to SavedPhotoClickListener, which receives this activity.
        this.savedPhotoView
                .setOnClickListener(new SavedPhotoClickListener(
                        SavedPhotoActivity.this));
    }

    @Override
    public void onDestroy() {
        // bannerAd is null only if something in the ad setup threw before it was assigned.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and in onResume it is resumed only after
        // super.onResume.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    public void startCollage() {
        Intent home = new Intent().setClass(this,
                HomeActivity.class);
        startActivity(home);
        // finish() does not end this method, so showAd still runs after HomeActivity has been
        // requested.
        finish();
        showAd();
    }

}
