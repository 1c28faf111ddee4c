/*
 * Runs the effect on the activity's layer off the UI thread and hands the bitmap back on it; only
 * the first float array given to execute is used.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Computes the chosen effect on the activity's full-size layer and shows the result.
 */
class ApplyEffectTask extends AsyncTask<float[], Void, Bitmap> {
    final EffectActivity activity;

    ApplyEffectTask(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(float[]... effects) {
        return activity.effectLayer.apply(effects[0]);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // onPostExecute runs on the UI thread, so updating the view here is allowed.
        activity.effectsView.setOutput(result);
    }
}
