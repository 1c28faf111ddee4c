/*
 * Writes a bitmap to a temp PNG for the flip chain. onPreExecute creates editor.flipProgress. The
 * background step writes under external storage dcim/<AppConfig2.folderName>/temp, sets
 * editor.currentPath and tempSaved, and releases editor.sourceBitmap. Completion starts
 * FlipPhotoTask4, which hides flipProgress.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class SaveTempBitmapTask extends AsyncTask {

	private final Bitmap bitmap;
	final CollageEditorActivity5 editor;

	SaveTempBitmapTask(CollageEditorActivity5 editor, Bitmap bitmap) {
		this.editor = editor;
		this.bitmap = bitmap;
	}

	protected Bitmap saveBitmap(String... params) {
		File folder = new File(
				Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig2.folderName +"/temp");
		// Names are built from the current time in milliseconds, so each run writes a new file and
		// old files are not overwritten.
		String filename = "temp_"
				+ Calendar.getInstance().getTimeInMillis();

		// mkdirs also creates any missing parent folders of the temp folder.
		if (!folder.exists())
			folder.mkdirs();
		File output = new File(folder,
				new StringBuilder(String.valueOf(filename))
						.append(".").append(".png")
						.toString());
		try {

			// The path is set before writing, so it is non-null even when the write fails; tempSaved
			// records whether the write succeeded.
			editor.currentPath = output.getAbsolutePath();

			FileOutputStream fos = new FileOutputStream(output);
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100,fos);

			fos.flush();
			fos.close();
			editor.tempSaved = true;
		} catch (Exception e) {
			e.printStackTrace();
			editor.tempSaved = false;
		}

		// sourceBitmap is recycled and cleared whether or not the write succeeded, so it must not
		// be used after this task.
		if (editor.sourceBitmap != null){
			editor.sourceBitmap.recycle();
			editor.sourceBitmap = null;
		}

		return null;

	}

	@Override
	protected void onPreExecute() {
		editor.flipProgress = new ProgressHelper(editor);
		editor.flipProgress.setMessage("Fliping Photo...");
		editor.flipProgress.show();
	}

	protected void onBitmapSaved(Bitmap result) {
		try {
			// The next step is started only when currentPath is non-null; tempSaved is not read
			// here.
			if (editor.currentPath != null)
				new  FlipPhotoTask4(editor,editor.currentPath).execute(new String[]{editor.currentPath});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return saveBitmap((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onBitmapSaved((Bitmap) result);
	}
}
