/*
 * Downloads a frame image from the URL in the first execute argument and installs it in the
 * sticker view under the activity's current frameId, then rebuilds the blurred textured background
 * and re-runs reapplyFrame. The progress dialog is shared through activity.progressDialog, created
 * in onPreExecute and dismissed when the result arrives.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

class LoadFrameFromUrlTask extends AsyncTask {

    final CollageActivity activity;

    protected Bitmap downloadBitmap(String params[]) {
        String s = params[0];
        Bitmap bitmap = null;
        // try-with-resources closes the URL stream whether decoding succeeds or throws.
        try (InputStream in = (new URL(s)).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Unlike LoadBitmapFromUrlTask, applies whatever frameId is; a failed download changes nothing.
     */
    protected void applyFrameBitmap(Bitmap bitmap) {
        activity.progressDialog.dismiss();
        if (bitmap == null) {
            return;
        }
        // frameId is read at this point rather than when the task started, so a change made during
        // the download is what gets applied.
        activity.stickerView.setImage(bitmap, activity.frameId);
        // The background is rebuilt from textureResId, so a texture chosen earlier is drawn over
        // any color picked since.
        activity.stickerView.setBackgroundImage(activity.blurShadow(activity.maskBitmapWithDrawable(activity.textureResId)));
        activity.reapplyFrame(activity.frameId);
        activity.stickerView.invalidate();
    }

    protected Object doInBackground(Object params[]) {
        return downloadBitmap((String[])params);
    }

    protected void onPostExecute(Object result) {
        applyFrameBitmap((Bitmap)result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle("Please Wait");
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }

    LoadFrameFromUrlTask(CollageActivity collageactivity) {
        activity = collageactivity;
    }
}
