/*
 * Saves an editor bitmap off the UI thread. It shows a progress dialog, trims the fully
 * transparent border, names the file from the app name and the current time, and saves through
 * CollageEditorActivity2.saveBitmap. On success it opens CreationsActivity and shows an ad;
 * otherwise it shows a failure toast.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;


import java.util.Calendar;

public class SavePhotoTask2 extends AsyncTask {
	private boolean saveSucceeded;
	final CollageEditorActivity2 activity;
	private int height;
	private int width;

	private ProgressHelper progressDialog;
	private Context context;
	private Bitmap bitmap;

	public SavePhotoTask2(CollageEditorActivity2 activity,Context context, Bitmap bitmap) {
		// The size is read once here. A zero width or height skips trimming and saving, which
		// leaves saveSucceeded false, so the failure toast shows.
		this.width = bitmap.getWidth();
		this.activity = activity;
		this.height = bitmap.getHeight();
		this.context = context;
		this.bitmap = bitmap;
	}

	// Crops the bitmap to the bounds of its non-transparent pixels.
	private Bitmap trimBitmap(Bitmap bitmap2) {
		// The bounds start inverted, with min at the full size and max at 0, so the first counted
		// pixel sets all four.
		int xMin = bitmap2.getWidth();
		int xMax = 0;
		int yMin = bitmap2.getHeight();
		int yMax = 0;

		for (int i = 0; i < bitmap2.getWidth(); i++) {
			for (int j = 0; j < bitmap2.getHeight(); j++) {
				// Only the exact value Color.TRANSPARENT (0) counts as empty. Any other value,
				// even a partly transparent one, widens the bounds.
				if (bitmap2.getPixel(i, j) != Color.TRANSPARENT) {
					if (yMin > j) {
						yMin = j;
					}
					if (yMax < j) {
						yMax = j;
					}
					if (xMin > i) {
						xMin = i;
					}
					if (xMax < i) {
						xMax = i;
					}
				}
			}
		}
		// Example: if counted pixels lie only in columns 3 to 7 and rows 2 to 4, the result is a 5
		// by 3 crop at (3, 2). If no pixel is counted, the width is 0 minus the bitmap width plus
		// 1, which is at most 0, so the original bitmap is returned.
		int width = xMax - xMin + 1;
		int height = yMax - yMin + 1;
		return (width <= 0 || height <= 0) ? bitmap2 : Bitmap.createBitmap(
				bitmap2, xMin, yMin, width, height);
	}

	protected Void saveInBackground(Void... params) {
		if (this.width != 0 && this.height != 0) {
			this.bitmap = this.trimBitmap(this.bitmap);
			
			// Sets the shared static AppConstants.fileName to the app name, an underscore and the
			// time in milliseconds before saveBitmap is called.
			AppConstants.fileName = this.context.getString(R.string.app_name)
					+ "_" + Calendar.getInstance().getTimeInMillis();
			this.saveSucceeded = this.activity.saveBitmap("", 100,
					this.bitmap);

		}
		return null;
	}

	protected void onSaved(Void result) {
		if (this.progressDialog != null) {
			this.progressDialog.hide();
		}

		if (this.saveSucceeded) {
			Toast.makeText(this.context, "Saving photo in your Creations" , Toast.LENGTH_SHORT).show();
			// creationsMode is set to 2 before CreationsActivity starts.
			AppConfig2.creationsMode=2;
			Intent intent = new Intent(context,CreationsActivity.class);
			this.context.startActivity(intent);
			this.activity.showAd();
		} else {
			Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return saveInBackground((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onSaved((Void) result);
	}

	@Override
	protected void onPreExecute() {
		this.progressDialog = new ProgressHelper(this.activity);
		this.progressDialog.setMessage("Saving Photo...");
		this.progressDialog.show();
		super.onPreExecute();
	}
}
