/*
 * Saves the edited bitmap. onPreExecute shows a "Saving Photo..." dialog. In the background,
 * pixels equal to 0 are trimmed from the edges, a file name is set and saveBitmapToGallery is
 * called. On the UI thread the result in saved then either opens CreationsActivity in mode 2 with
 * an interstitial ad, or shows a failure toast.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

public class SavePhotoTask4 extends AsyncTask<Void, Void, Void> {

	private Bitmap bitmap;

	private Context context;

	private ProgressHelper progressDialog;
	/**
	 * saved is written in doInBackground and read in onPostExecute; AsyncTask makes the background
	 * write visible on the UI thread.
	 */
	private boolean saved;
	/**
	 * These sizes are taken from the bitmap in the constructor, so a null bitmap throws there.
	 */
	private int width, height;
	final CollageEditorActivity5 editor;

	public SavePhotoTask4(CollageEditorActivity5 editor,Context context, Bitmap bitmap) {
		this.editor = editor;
		this.context = context;
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	/**
	 * Scans every pixel and keeps the smallest box around the pixels that are not 0. For example,
	 * in a 4x4 bitmap whose only such pixels are (1,2) and (3,0), the result is 3x3 starting at
	 * (1,0).
	 */
	private Bitmap CropBitmapTransparency(Bitmap sourceBitmap)
	{
	    int minX = sourceBitmap.getWidth();
	    int minY = sourceBitmap.getHeight();
	    int maxX = 0;
	    int maxY = 0;
	    for(int x = 0; x < sourceBitmap.getWidth(); x++)
	    {
	        for(int y = 0; y < sourceBitmap.getHeight(); y++)
	        {
	            if(sourceBitmap.getPixel(x, y) != 0)   // pixel is not fully transparent
	            {
	                if(y < minY)
	                    minY = y;
	                if(y > maxY)
	                    maxY = y;
	                if(x < minX)
	                    minX = x;
	                if(x > maxX)
	                    maxX = x;
	            }
	        }
	    }
	    // When no pixel qualifies, minX stays at the width and maxX at 0. In a 4-wide bitmap that
	    // gives cropWidth 0 - 4 + 1 = -3, so the source is returned.
	    int cropWidth = maxX - minX + 1;
	    int cropHeight = maxY - minY + 1;

	    // crop bitmap to the non-transparent area, or keep it as it is when that area is empty
	    return cropWidth > 0 && cropHeight > 0 ? Bitmap.createBitmap(sourceBitmap, minX, minY, cropWidth, cropHeight) : sourceBitmap;
	}

	@Override
	protected void onPreExecute() {

		progressDialog = new ProgressHelper(editor);
			progressDialog.setMessage("Saving Photo...");
			progressDialog.show();
		super.onPreExecute();
	}

	protected Void savePhoto(Void... arg0) {
		// A zero width or height skips saving, so saved stays false and "Saving Failed" is shown.
		if (width != 0 && height != 0) {
			bitmap = CropBitmapTransparency(bitmap);
			// This yields the app name, an underscore and the current time in milliseconds, such
			// as AppName_<millis>. It is stored in static AppConstants.fileName.
			AppConstants.fileName = new StringBuilder(String.valueOf(context.getString(R.string.app_name))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
			saved = editor.saveBitmapToGallery("", 100,bitmap);
		}
		return null;
	}

	protected void onPhotoSaved(Void result) {

		// The null check covers onPostExecute running without onPreExecute having created the
		// dialog.
		if (progressDialog != null) {
			progressDialog.hide();
		}

		if (saved) {
			Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			// The static creationsMode is set before CreationsActivity starts.
			AppConfig2.creationsMode = 2;
			Intent intent = new Intent(context, CreationsActivity.class);
			context.startActivity(intent);
			editor.showInterstitialAd();
		} else {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return savePhoto(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onPhotoSaved(result);
	}
}
