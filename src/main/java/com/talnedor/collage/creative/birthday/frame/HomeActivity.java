/*
 * Sets up the launcher screen. It creates and requests an interstitial ad, builds the image-loader
 * display options, prepares the promoted-apps dialog and wires each button to a listener class
 * that receives this activity. canProceed, showInterstitial, onAdDismissed and populateApps are
 * the hooks those listeners and AppListTask call back into. The app list is fetched only when
 * AppConfig reports a network, and back asks before leaving.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import ad.my.network.AppListState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The launcher screen: the frame categories, the online frames, the creations and the promoted
 * apps.
 */
public class HomeActivity extends Activity {
    /**
     * Stub, empty and error drawables plus memory and disk caching; built in onCreate, so it is
     * null before that.
     */
    DisplayImageOptions displayOptions;
    InterstitialAd interstitialAd;
    /**
     * Built once in onCreate and shown again by each more-apps tap; populateApps fills its grid.
     */
    Dialog appsDialog;

    /**
     * The gate before every screen change: the screens read and write pictures on external
     * storage, so the permission is asked for first.
     */
    final boolean canProceed() {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Returns false at once because the request is answered asynchronously, so the caller's
        // action does not go ahead on this tap.
        requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
        return false;
    }

    final void showInterstitial() {
        // When no ad is ready, nothing is shown and a load is started for the next screen change.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            requestInterstitial();
        }
    }

    final void onAdDismissed() {
        requestInterstitial();
    }

    private void requestInterstitial() {
        // Skips the request while an ad is already waiting.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    final void populateApps() {
        GridView grid = (GridView) appsDialog.findViewById(R.id.gv_apps);
        // Sets a new adapter on each call, so calling it again shows the current
        // AppListState.icons.
        grid.setAdapter(new ThumbnailAdapter(this, AppListState.icons));
    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once: the yes and no buttons go to FinishClickListener and
        // CancelClickListener.
        new AlertDialog.Builder(this).setMessage(R.string.exit_question)
                .setPositiveButton(R.string.yes, new FinishClickListener(this))
                .setNegativeButton(R.string.no, new CancelClickListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdCloseListener(this));
        // Requested at start so that an ad can be ready by the first screen change.
        requestInterstitial();

        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true).cacheOnDisk(true).build();

        appsDialog = new Dialog(this);
        appsDialog.setContentView(R.layout.dialog_apps);
        appsDialog.findViewById(R.id.btn_close_apps)
                .setOnClickListener(new DismissClickListener(this, appsDialog));
        findViewById(R.id.btn_start).setOnClickListener(new StartOnClickListener(this));
        findViewById(R.id.btn_my_creations).setOnClickListener(new GalleryClickListener(this));
        findViewById(R.id.btn_more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appsDialog.show();
            }
        });
        findViewById(R.id.btn_category_1).setOnClickListener(new LaunchClickListener1(this));
        findViewById(R.id.btn_category_2).setOnClickListener(new LaunchClickListener2(this));
        findViewById(R.id.btn_category_3).setOnClickListener(new LaunchClickListener3(this));
        findViewById(R.id.btn_category_4).setOnClickListener(new LaunchClickListener4(this));
        findViewById(R.id.btn_category_5).setOnClickListener(new LaunchClickListener5(this));
        findViewById(R.id.btn_category_6).setOnClickListener(new LaunchClickListener6(this));
        findViewById(R.id.btn_category_7).setOnClickListener(new LaunchClickListener7(this));
        // Without a network no task starts, and the apps dialog's grid keeps no adapter.
        if (AppConfig.isNetworkAvailable(this)) {
            new AppListTask(this).execute();
        }
    }
}
