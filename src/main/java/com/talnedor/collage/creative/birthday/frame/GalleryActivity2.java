/*
 * Lists the PNG pictures saved under the DCIM folder named after the app in a grid, each cell
 * loading its file through the shared image loader, and hands taps to FileItemClickListener. An
 * interstitial ad is created and requested as the screen starts. AdClosedListener calls
 * onInterstitialClosed to request the next one, and finishAfterLaunch closes the screen and then
 * shows a loaded ad or asks for one.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shape.collage.model.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * "My creations": the saved pictures (the PNGs of DCIM/<app name>/); a tap shows one.
 */
public class GalleryActivity2 extends Activity {
    /**
     * Raw list of ImageItem, one per file found in onCreate, in the order listFiles returns them;
     * it is the grid adapter's backing list.
     */
    ArrayList items = new ArrayList();
    private InterstitialAd interstitialAd;

    private void requestInterstitial() {
        // Loads only when no ad is waiting, so a ready ad is never replaced by a new request.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        }
    }

    void onInterstitialClosed() {
        requestInterstitial();
    }

    /** Like SavedPhotoActivity.startCollage: the next screen is started, then the ad. */
    void finishAfterLaunch() {
        finish();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            requestInterstitial();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery2);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdClosedListener(this));
        requestInterstitial();

        // listFiles returns null when the folder is missing or unreadable; the grid then stays
        // empty.
        File[] files = new File(Environment.getExternalStorageDirectory() + "/DCIM/"
                + getString(R.string.app_name) + "/").listFiles(new PngFilenameFilter(this));
        if (files != null) {
            for (File file : files) {
                items.add(new ImageItem(file.getAbsolutePath()));
            }
        }
        GridView grid = (GridView) findViewById(R.id.gv_creations);
        grid.setAdapter(new ArrayAdapter<ImageItem>(this, R.layout.row_creation, items) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Recycled cells are reused, and only a new cell is inflated.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.row_creation, parent, false);
                }
                ImageLoader.getInstance().displayImage("file://" + getItem(position).getPath(),
                        (ImageView) view.findViewById(R.id.imageViewStickerItem));
                return view;
            }
        });
        grid.setOnItemClickListener(new FileItemClickListener(this));
    }
}
