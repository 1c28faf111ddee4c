/*
 * Shows an effects screen for one image. onCreate reads the image path from the launching intent,
 * loads it as a bitmap using the screen size, and sets up the effect panel with this activity as
 * its listener. The selectFrame callback applies the chosen effect through ApplyEffectTask. The
 * Done button then either saves the effects view output with SaveTask or just closes.
 * returnSavePath hands a saved path back to the caller as the activity result.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.shape.collage.catalog.EffectCatalog;
import com.shape.collage.listener.save.ResultListener;
import com.shape.collage.util.BitmapLoader;
import com.shape.collage.util.SaveTask;
import com.shape.collage.effect.EffectLayer;
import com.shape.collage.effect.EffectListener;
import com.shape.collage.effect.EffectsView;
import com.shape.collage.effect.HomeFeatureLayout;

import java.util.ArrayList;

public class EffectActivity extends Activity implements ResultListener,
        EffectListener {

    EffectLayer effectLayer;
    EffectsView effectsView;
    private String inputPath;
    private HomeFeatureLayout featureLayout;
    private Bitmap sourceBitmap;
    private AdView adView;
    /**
     * Filled in onCreate before the bitmap load, because both the bitmap load and the full-size
     * layer read it.
     */
    private Point screenSize;
    /**
     * Set by any effect choice; onClickEffectDone uses it to decide between saving and simply
     * closing.
     */
    private boolean effectSelected;


    /**
     * Display metrics give the size in pixels for the current display configuration.
     */
    private Point getScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    private void setupEffects() {

        // Full-size layer over the loaded bitmap, built at the screen dimensions.
        effectLayer = new EffectLayer(getApplicationContext(), 0,
                screenSize.x, screenSize.y, sourceBitmap);

        // extractThumbnail scales and center-crops to exactly 100×100. For example, a 1080×1920
        // source keeps its central 1080×1080 square before being shrunk.
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(sourceBitmap, 100, 100);
        ArrayList emptyList = new ArrayList<>();
        // The catalog names are walked but nothing is collected, so the list stays empty.
        for (String name : EffectCatalog.effectNames) {
        }
        // The panel gets its own 100×100 layer on the thumbnail, so preview size matches the
        // thumbnail, along with the screen size and the full effect array.
        featureLayout.setup(getApplicationContext(),
                new EffectLayer(getApplicationContext(), 0, 100, 100, thumbnail),
                thumbnail, null, emptyList, screenSize, EffectCatalog.effects);
    }

    @Override
    public void selectFrame(int effectIndex) {
        // Marks that Done must save the output rather than just close.
        effectSelected = true;
        // effectIndex indexes EffectCatalog.effects directly, so it must be within that array's
        // bounds.
        new ApplyEffectTask(EffectActivity.this)
                .execute(EffectCatalog.effects[effectIndex]);
    }

    @Override
    public void returnSavePath(String path) {
        // The caller reads the saved path under the key savepath in the returned intent.
        Intent data = new Intent();
        data.putExtra("savepath", path);
        setResult(Activity.RESULT_OK, data);
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onClickEffectDone(View v) {
        // With no effect chosen, nothing is saved and the activity closes without setting a
        // result, so the caller receives RESULT_CANCELED.
        if (effectSelected) {
            new SaveTask(EffectActivity.this, effectsView.getOutput())
                    .execute();
        } else {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        try {
            // The banner is made visible and loaded only when the network check passes. Any
            // exception here is caught so the rest of onCreate still runs.
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                adView = (AdView) findViewById(R.id.mainLayout1);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);
            }

        } catch (Exception e) {

        }
        // Must run before the bitmap load and setupEffects, since both read screenSize.
        screenSize = getScreenSize();

        featureLayout = (HomeFeatureLayout) findViewById(R.id.effectViewSub);
        featureLayout.setListener(this);

        effectsView = (EffectsView) findViewById(R.id.effectView);

        // getStringExtra returns null when the launching intent carried no inputpath extra.
        this.inputPath = getIntent().getStringExtra("inputpath");

        this.sourceBitmap = BitmapLoader.loadBitmap(this,
                screenSize.x, screenSize.y,
                true, null, inputPath);

        // Needs sourceBitmap, screenSize and featureLayout to be set already, which is why it
        // comes last.
        setupEffects();
    }

    @Override
    public void onDestroy() {
        // adView stays null when the network check failed, hence the null checks in the lifecycle
        // methods.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause, and in onResume it is resumed only after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}
