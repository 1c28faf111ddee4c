/*
 * Shows the served frames: onCreate sets up the interstitial, the image options FrameListHost
 * reads for each cell, and the views, then starts FrameLoadTask, which later calls populateGrid to
 * attach the adapter. The interstitial is created here with no ad loaded.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The online frames: FrameLoadTask fetches their list, then the grid shows their thumbnails and a
 * tap opens CollageActivity on that frame.
 */
public class FrameGridActivity extends Activity {
    ProgressDialog progressDialog;
    View progressView;
    DisplayImageOptions displayOptions;
    private InterstitialAd interstitialAd;
    private GridView frameGrid;

    /** Called by FrameLoadTask once SharedData.frameThumbs holds the served list. */
    final void populateGrid() {
        // Needs frameGrid, which onCreate sets before starting the task.
        frameGrid.setAdapter(new FrameListHost(this));
    }

    final void showInterstitial() {
        // Nothing is loaded in onCreate, so the first call only starts a load; a later call shows
        // the ad once it has arrived.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_list);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        // Stub, empty and error pictures cover loading, a null URL and failure; results are cached
        // in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true).cacheOnDisk(true).build();
        frameGrid = (GridView) findViewById(R.id.gv_online_frames);
        progressView = findViewById(R.id.progress_frames);
        new FrameLoadTask(this).execute();
    }
}
