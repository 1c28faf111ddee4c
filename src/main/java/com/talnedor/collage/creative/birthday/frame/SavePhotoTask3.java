/*
 * Saves an edited bitmap to the gallery in the background and opens the creations screen on
 * success. The constructor records the bitmap's size. doInBackground trims borders of zero-valued
 * pixels, builds a file name from the app name and the current time, and calls saveToGallery. The
 * saved flag carries the result from the worker thread to onPostExecute, which hides the progress
 * dialog and shows a toast.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

public class SavePhotoTask3 extends AsyncTask<Void, Void, Void> {

	private ProgressHelper progressDialog;
	private Bitmap bitmap;
	private Context context;
	/**
	 * Set only on the worker thread and read in onPostExecute, and it stays false if the size
	 * check skips the save.
	 */
	private boolean saved;
	final CollageEditorActivity3 editor;
	private int width, height;

	public SavePhotoTask3(CollageEditorActivity3 editor, Context context, Bitmap bitmap) {
		this.editor = editor;
		this.context = context;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	/**
	 * Crops to the box of non-zero pixels. For example, set pixels at (2,3) and (5,7) give a crop
	 * at (2,3) that is 4 by 5. If no pixel is set, bm comes back unchanged.
	 */
	private Bitmap trimTransparent(Bitmap bm) {
		// Minimums start at the size and maximums at zero, so the first non-zero pixel replaces
		// all four.
		int xMin = bm.getWidth();
		int xMax = 0;
		int yMin = bm.getHeight();
		int yMax = 0;
		int w = bm.getWidth();
		int h = bm.getHeight();

		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {
				if (bm.getPixel(i, j) != 0) {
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
		// With no non-zero pixel, xMax stays 0 and xMin stays the width, so the width becomes 0
		// minus the width plus 1, at most zero, and the bitmap is returned untouched.
		w = xMax - xMin + 1;// new width;
		h = yMax - yMin + 1;// new height;
		if (w > 0 && h > 0) {
			return Bitmap.createBitmap(bm, xMin, yMin, w, h);
		} else {
			return bm;
		}
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressHelper(editor);
		progressDialog.setMessage("Saving Photo...");
		progressDialog.show();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// A zero width or height skips the whole save, leaving saved false so the failure toast
		// shows.
		if (width != 0 && height != 0) {
			bitmap = trimTransparent(bitmap);
			// The name is the app name, an underscore and the current time in milliseconds, kept
			// in the shared AppConstants.fileName that saveToGallery runs after.
			AppConstants.fileName = new StringBuilder(String.valueOf(context.getString(R.string.app_name))).append("_")
					.append(Calendar.getInstance().getTimeInMillis()).toString();
			saved = editor.saveToGallery("", 100, bitmap);
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (progressDialog != null) {
			progressDialog.hide();
		}
		if (saved) {
			Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			// creationsMode is set before CreationsActivity starts, so that screen can read it.
			AppConfig2.creationsMode = 2;
			Intent i = new Intent(context, CreationsActivity.class);
			context.startActivity(i);
			editor.showAd();
		} else {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}

		super.onPostExecute(result);
	}

}
