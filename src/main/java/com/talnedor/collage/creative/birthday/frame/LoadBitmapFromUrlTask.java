/*
 * Downloads an image from the URL given as the first execute argument and, if it decodes, makes it
 * the activity's frame bitmap and the sticker view's foreground. A non-cancelable progress dialog,
 * kept in activity.progressDialog, is created before the download and dismissed afterwards on the
 * UI thread.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.net.URL;

class LoadBitmapFromUrlTask extends AsyncTask {

    final CollageActivity activity;

    protected Bitmap downloadBitmap(String params[]) {
        // Only the first argument is read; an empty argument array throws before the try block.
        String s = params[0];
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream((new URL(s)).openStream());
        } catch (Exception exception) {
            // Any network or decode failure is printed and leaves the result null.
            exception.printStackTrace();
        }
        return bitmap;
    }

    protected void applyDownloadedBitmap(Bitmap bitmap) {
        activity.progressDialog.dismiss();
        // Applied only when frameId is non-zero and the download worked (else the local frame
        // stays); the dialog is dismissed either way.
        if (activity.frameId != 0 && bitmap != null) {
            // frameBitmap is updated together with the view so that both hold the same image.
            activity.frameBitmap = bitmap;
            activity.stickerView.setForegroundImage(activity.frameBitmap);
            activity.stickerView.invalidate();
        }
    }

    protected Object doInBackground(Object params[]) {
        return downloadBitmap((String[])params);
    }

    protected void onPostExecute(Object result) {
        applyDownloadedBitmap((Bitmap)result);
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

    LoadBitmapFromUrlTask(CollageActivity collageactivity) {
        activity = collageactivity;
    }
}
