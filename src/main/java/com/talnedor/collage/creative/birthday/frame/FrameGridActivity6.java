/*
 * Shows a grid built from the resource ids in IconSet4.iconIds, with a banner ad and an
 * interstitial ad. In onCreate the interstitial load starts first, and the banner is then loaded
 * or collapsed depending on network state. The ids go into FrameGridAdapter and FrameItemListener6
 * takes item clicks. The banner is paused, resumed and destroyed together with the activity.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class FrameGridActivity6 extends Activity {
    private NativeExpressAdView bannerAd;
    private InterstitialAd interstitialAd;
    private GridView frameGrid;

    private void setupItemClick() {
        frameGrid.setOnItemClickListener(new FrameItemListener6(FrameGridActivity6.this));
    }

    /**
     * Shows the interstitial when its load is complete. Otherwise it starts a load, so the ad can
     * appear only on a later call.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            requestInterstitial();
        }
    }

    /**
     * Requests a new ad only when none is loaded, so a ready ad survives.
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
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_frame_grid);

        // Unit id and listener must be in place before requestInterstitial issues the first load.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new FrameAdListener6(FrameGridActivity6.this));
        requestInterstitial();
        try {
            if (AppConfig.isNetworkAvailable(
                    getApplicationContext())) {
                bannerAd = (NativeExpressAdView) findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                bannerAd.loadAd(adRequest);
            } else {
                bannerAd = (NativeExpressAdView) findViewById(R.id.adView);
                // Without network the banner's height is 0 so it takes no space, but bannerAd
                // still refers to it for the lifecycle methods.
                bannerAd.getLayoutParams().height = 0;
            }

        } catch (Exception e) {
        }
        frameGrid = (GridView) findViewById(R.id.gv_frame);
        // IconSet4.iconIds values are boxed into Integer objects in order, because the adapter
        // takes an Integer list.
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int id : IconSet4.iconIds) {
            list.add(id);
        }
        frameGrid.setAdapter(new FrameGridAdapter(this, R.layout.row_frame, list));
        // Registered once the adapter is set, so clicks refer to these items.
        setupItemClick();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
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

}
