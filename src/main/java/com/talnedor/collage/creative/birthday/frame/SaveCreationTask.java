/*
 * Saves the editor's finished bitmap to the gallery. On a background thread it crops away fully
 * transparent borders, sets AppConstants.fileName from the app name and the current millisecond,
 * and calls owner.saveImageToGallery. The saved flag carries that result to the main thread. There
 * it hides the progress dialog and either toasts failure, or sets AppConfig2.creationsMode to 2,
 * opens CreationsActivity and shows an interstitial.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

public class SaveCreationTask extends AsyncTask<Void, Void, Void> {
    final CollageEditorActivity4 owner;
    private Context context;
    private Bitmap bitmap;
    private int height;
    private boolean saved;
    private ProgressHelper progressDialog;
    private int width;

    public SaveCreationTask(CollageEditorActivity4 owner, Context context, Bitmap bmp) {
        this.owner = owner;
        this.context = context;
		// The size is read from the bitmap as given, before cropping. A zero width or height skips
		// the whole save and leaves saved false.
		this.width = bmp.getWidth();
		this.height = bmp.getHeight();
		this.bitmap = bmp;
	}

	// Crops the bitmap to the bounding box of its non-transparent pixels.
	private Bitmap cropToContent(Bitmap bmp) {
		// The bounds start inverted, with top at height, left at width and bottom and right at 0,
		// so the first non-transparent pixel sets all four.
		int top = bmp.getHeight();
		int bottom = 0;
		int left = bmp.getWidth();
		int right = 0;
		int x = 0;
		while (x < bmp.getWidth()) {
            for (int y = 0; y < bmp.getHeight(); y++) {
                // getPixel returns 0 only for a pixel whose every channel is zero. In a 4x4 bitmap
                // with content only at (1,2) and (3,0), left is 1, right 3, top 0 and bottom 2,
                // giving a 3x3 crop from (1,0).
                if (bmp.getPixel(x, y) != 0) {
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
            x++;
		}
		int newWidth = right - left + 1;
		int newHeight = bottom - top + 1;
		// A fully transparent bitmap leaves right below left, and returns the original unchanged.
		if (newWidth <= 0 || newHeight <= 0) {
			return bmp;
		}
		return Bitmap.createBitmap(bmp, left, top, newWidth, newHeight);
	}

	protected Void saveInBackground(Void... nothing) {
		if (width != 0 && height != 0) {
			bitmap = cropToContent(bitmap);
            AppConstants.fileName = new StringBuilder(String.valueOf(this.context.getString(R.string.app_name))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
            saved = owner.saveImageToGallery("", 100, bitmap);
		}
		return null;
	}

	protected void onSaved(final Void result) {
		if (this.progressDialog != null) {
			// progressDialog is set in onPreExecute, so it is non-null here once the task has run
			// normally.
			this.progressDialog.hide();
		}
		if (saved) {
            Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            AppConfig2.creationsMode = 2;
            Intent intent = new Intent(this.context, CreationsActivity.class);
			this.context.startActivity(intent);
            owner.showInterstitial();
		} else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
    protected Void doInBackground(Void... params) {
        return saveInBackground(params);
    }
	
	@Override
    protected void onPostExecute(final Void result) {
        onSaved(result);
	}

	@Override
	protected void onPreExecute() {
		this.progressDialog = new ProgressHelper(this.owner);
        this.progressDialog.setMessage("Saving Photo...");
        this.progressDialog.show();
		super.onPreExecute();
	}
}
