package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Writes the given bitmap as a PNG named by the current time under the app's temp folder, then
 * starts FlipPhotoTask3 on that path.
 */
class TempSaveTask extends AsyncTask{

	private final Bitmap bitmap;

	final TextEditorActivity host;

	
	TempSaveTask(TextEditorActivity textEditorActivity, Bitmap bitmap) {
		this.host = textEditorActivity;
		this.bitmap = bitmap;
	}

	protected Bitmap saveBitmapToTemp(String... aparams) {
		String fold = Environment.getExternalStorageDirectory()
				+ "/dcim/" + AppConfig2.folderName
				+ "/temp";
		String imgName = "temp_"
				+ Calendar.getInstance().getTimeInMillis();
		File folder = new File(fold);
		if (!folder.exists())
			folder.mkdirs();
		File file = new File(folder, imgName + "." + "" + ".png");
		try {
			// pendingPath is set before the write, so it stays set even when writing throws; tempSaved
			// tells success from failure.
			host.pendingPath = file.getAbsolutePath();
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			host.tempSaved = true;
		} catch (Exception e) {
			e.printStackTrace();
			host.tempSaved = false;
		}
		// host.pendingBitmap is recycled and cleared whether or not the write succeeded.
		if (host.pendingBitmap != null) {
			host.pendingBitmap.recycle();
			host.pendingBitmap = null;
		}

		return null;
	}

	protected void startFlip(Bitmap bitmap) {

		try {
			// The bitmap argument is always null here; only pendingPath matters.
			if (host.pendingPath != null) {
				new FlipPhotoTask3(host,host.pendingPath).execute(new String[] { host.pendingPath });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onPreExecute() {
		host.flipProgress = new ProgressHelper(host);
		host.flipProgress.setMessage("Fliping Photo...");
		host.flipProgress.show();
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return saveBitmapToTemp((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		startFlip((Bitmap) bitmap);
	}

}
