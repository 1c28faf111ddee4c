/*
 * Saves an edited bitmap to the gallery in the background: a progress dialog opens on the UI
 * thread, the worker trims transparent borders and writes the image under a timestamped name, and
 * the result step closes the dialog and either opens the creations screen with an interstitial or
 * reports failure. The saved flag carries the worker's outcome to the UI thread.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

public class SavePhotoTask extends AsyncTask {
    final CollageEditorActivity activity;
    private Context context;
    private Bitmap bitmap;
    private ProgressHelper savingDialog;
    private boolean saved;
    private int width;
    private int height;

    public SavePhotoTask(CollageEditorActivity collageEditorActivity, Context context, Bitmap bitmap) {
        this.activity = collageEditorActivity;
        this.context = context;
        // Size is read once here; a zero width or height later makes the worker skip saving, so
        // saved stays false and the failure toast is shown.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    protected Object doInBackground(Object[] objArr) {
        return runInBackground((Void[]) objArr);
    }

    protected void onPostExecute(Object obj) {
        handleResult((Void) obj);
    }

    protected void onPreExecute() {
        this.savingDialog = new ProgressHelper(this.activity);
        this.savingDialog.setMessage("Saving Photo...");
        this.savingDialog.show();
        super.onPreExecute();
    }

    // Crops the bitmap to the bounds of its non-transparent pixels
    private Bitmap cropToContent(Bitmap bitmap) {
        // The bounds start inverted, left and top at the full size and right and bottom at zero,
        // so the first non-zero pixel sets all four.
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = 0;
        int bottom = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // getPixel returns packed ARGB, so only the value 0, fully transparent black,
                // counts as empty; the scan reads every pixel one at a time.
                if (bitmap.getPixel(x, y) != 0) {
                    if (top > y) {
                        top = y;
                    }
                    if (bottom < y) {
                        bottom = y;
                    }
                    if (left > x) {
                        left = x;
                    }
                    if (right < x) {
                        right = x;
                    }
                }
            }
        }
        // Example: content spanning x 10 to 50 and y 20 to 80 gives a crop at (10, 20) sized 41 by
        // 61.
        int cropWidth = right - left + 1;
        int cropHeight = bottom - top + 1;
        // A fully transparent bitmap leaves the bounds inverted and gives a size of 0 or less; the
        // original bitmap is returned then.
        if (cropWidth <= 0 || cropHeight <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
    }

    protected Void runInBackground(Void... voidArr) {
        if (!(this.width == 0 || this.height == 0)) {
            this.bitmap = cropToContent(this.bitmap);
            // Stored in the shared AppConstants.fileName before saving rather than passed as an
            // argument; it is the app name, an underscore and the current time in milliseconds.
            AppConstants.fileName = new StringBuilder(String.valueOf(this.context.getString(R.string.app_name))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
            this.saved = this.activity.saveBitmapToGallery("", 100, this.bitmap);
        }
        return null;
    }

    protected void handleResult(Void voidR) {
        if (this.savingDialog != null) {
            this.savingDialog.hide();
        }
        if (this.saved) {
            Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            AppConfig2.creationsMode = 2;
            this.context.startActivity(new Intent(this.context, CreationsActivity.class));
            this.activity.showInterstitial();
        } else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(voidR);
    }
}
