/*
 * Saves a collage bitmap to the gallery in the background: it trims the bitmap to its non-empty
 * pixels, sets a name made from the app name and the current time, and calls saveBitmapToGallery.
 * On the UI thread it then hides the saving dialog and, on success, opens CreationsActivity in
 * mode 2 and shows an interstitial; on failure only a toast appears.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

public class SavePhotoTask5 extends AsyncTask {

    private Context context;
    private int width;
    private int height;
    private Bitmap bitmap;
    private ProgressHelper savingDialog;
    /**
     * saved is written by the background step and read in onSaveDone, which AsyncTask runs after
     * it.
     */
    private boolean saved;
    final CollageActivity activity;

    // Crops the bitmap to the bounds of its non-transparent pixels
    private Bitmap cropToContent(Bitmap source) {
        int left = source.getWidth();
        int top = source.getHeight();
        int right = 0;
        int bottom = 0;
        for (int x = 0; x < source.getWidth(); x++) {
            for (int y = 0; y < source.getHeight(); y++)
                if (source.getPixel(x, y) != 0) {
                    if (top > y)
                        top = y;
                    if (bottom < y)
                        bottom = y;
                    if (left > x)
                        left = x;
                    if (right < x)
                        right = x;
                }
        }

        // Example: content in x 2..5 and y 3..7 gives a crop at (2,3) that is 4 wide and 5 high.
        int cropWidth = right - left + 1;
        int cropHeight = bottom - top + 1;
        // With no content pixel, right and bottom stay 0 while left and top stay at the full size,
        // making both spans zero or less, so the original bitmap is returned.
        if (cropWidth > 0 && cropHeight > 0)
            return Bitmap.createBitmap(source, left, top, cropWidth, cropHeight);
        else
            return source;
    }

    protected Void saveInBackground(Void params[]) {
        // Width and height were taken in the constructor; a zero size skips saving, which leaves
        // saved false and gives the failure toast.
        if (width != 0 && height != 0) {
            bitmap = cropToContent(bitmap);
            AppConstants.fileName = (new StringBuilder(String.valueOf(context.getString(R.string.app_name)))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
            saved = activity.saveBitmapToGallery("", 100, bitmap);
        }
        return null;
    }

    protected void onSaveDone(Void result) {
        if (savingDialog != null)
            savingDialog.hide();
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // creationsMode is set before CreationsActivity starts.
            AppConfig2.creationsMode = 2;
            Intent intent = new Intent(context, CreationsActivity.class);
            context.startActivity(intent);
            activity.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    protected Object doInBackground(Object params[]) {
        return saveInBackground((Void[])params);
    }

    protected void onPostExecute(Object result) {
        onSaveDone((Void)result);
    }

    protected void onPreExecute() {
        savingDialog = new ProgressHelper(activity);
        savingDialog.setMessage("Saving Photo...");
        savingDialog.show();
        super.onPreExecute();
    }

    public SavePhotoTask5(CollageActivity collageactivity, Context context, Bitmap bitmap) {
        activity = collageactivity;
        this.context = context;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        this.bitmap = bitmap;
    }
}
