/*
 * Saves the edited collage off the UI thread: the bitmap is trimmed to its non-empty area, named
 * from the app name and the current time in milliseconds, and written by host.saveBitmapToFile. A
 * progress dialog shows meanwhile. The saved flag carries the outcome to the UI step, which on
 * success opens CreationsActivity and shows or loads an ad, and otherwise shows a failure toast.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

public class SaveCollageTask extends AsyncTask {

	private Bitmap bitmap;

	private Context context;

	private int width;

	private int height;

	private boolean saved;

	private ProgressHelper progressDialog;

	final TextEditorActivity host;

	public SaveCollageTask(TextEditorActivity host, Context c, Bitmap b) {
		this.host = host;
		this.context = c;
		// Size is read once here; if either side is zero, saveCollage skips the crop and the
		// write, so saved stays false and the failure toast shows.
		this.width=b.getWidth();
        this.height=b.getHeight();
		this.bitmap = b;
	}

	// Crops the bitmap to the bounding box of its non-zero pixels
	private Bitmap cropTransparent(Bitmap sourceBitmap) {
		// Bounds start crossed, with min at the size and max at -1, so a bitmap with no set pixel
		// keeps maxX below minX and comes back unchanged.
		int minX = sourceBitmap.getWidth();
		int minY = sourceBitmap.getHeight();
		int maxX = -1;
		int maxY = -1;
		for (int y = 0; y < sourceBitmap.getHeight(); y++) {
			for (int x = 0; x < sourceBitmap.getWidth(); x++) {
				// Only an ARGB value of exactly 0 counts as empty, so a transparent pixel with any
				// colour bits is kept.
				if (sourceBitmap.getPixel(x, y) != 0)
				{
					if (x < minX)
						minX = x;
					if (x > maxX)
						maxX = x;
					if (y < minY)
						minY = y;
					if (y > maxY)
						maxY = y;
				}
			}
		}
		if ((maxX < minX) || (maxY < minY))
			return sourceBitmap;
		else {
			// Example: content in columns 3 to 7 gives width 5 from column 3.
			int width = maxX - minX + 1;
			int height = maxY - minY + 1;
			if (width > 0 && height > 0)
				return Bitmap.createBitmap(sourceBitmap, minX, minY, width,
						height);
		}
		return sourceBitmap;
	}

	
	
	protected Void saveCollage(Void... aparams) {
		if (this.width != 0 && this.height != 0) {
			
				bitmap = cropTransparent(bitmap);
			AppConstants.fileName = new StringBuilder(
					String.valueOf(this.context.getString(R.string.app_name))).append("_")
					.append(Calendar.getInstance().getTimeInMillis())
					.toString();
			this.saved = this.host.saveBitmapToFile("", 100, this.bitmap);
		}
		return null;
	}

	protected void onCollageSaved(Void avoid) {
		
		if (progressDialog != null)
			progressDialog.hide();
		if (this.saved) {
			Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT)
					.show();
			AppConfig2.creationsMode = 2;
			Intent intent = new Intent(context, CreationsActivity.class);
			this.context.startActivity(intent);
			host.showAdOrLoad();
		} else
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		super.onPostExecute(avoid);
	}

	@Override
	protected Object doInBackground(Object[] arg0) {

		return saveCollage((Void[]) arg0);
	}

	@Override
	protected void onPostExecute(Object avoid) {
		onCollageSaved((Void) avoid);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressHelper(host);
		progressDialog.setMessage("Saving Photo...");
		progressDialog.show();
		super.onPreExecute();
	}
}
