/*
 * First stage of a flip. It shows a loader stored on the owner, then on a background thread writes
 * the already flipped bitmap as a PNG into a temp folder under external storage. It records the
 * path in owner.lastPath and the outcome in owner.flipSaved, and recycles heldBitmap. Back on the
 * main thread it starts ApplyFlipTask2 with lastPath, and that task hides the same loader.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

class FlipImageTask3 extends AsyncTask<String, Bitmap, Bitmap> {
    final CollageEditorActivity4 owner;
    private final Bitmap bitmap;

    FlipImageTask3(CollageEditorActivity4 owner, Bitmap flipped) {
        this.owner = owner;
        this.bitmap = flipped;
	}

	protected Bitmap saveFlipped(String... params) {
        // The folder is external storage/dcim/AppConfig2.folderName/temp, and each file is named
        // from the current time in milliseconds.
        File mediaStorageDir = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/dcim/").append(AppConfig2.folderName).append("/temp").toString());
        String timeStamp = new StringBuilder("temp_").append(Calendar.getInstance().getTimeInMillis()).toString();
		// If the folders can't be made, the FileOutputStream below throws and the catch sets
		// flipSaved to false.
		if (!mediaStorageDir.exists()) {
			mediaStorageDir.mkdirs();
		}
        // A dot is appended before ".png", so a time of 1234 ms gives the file temp_1234..png.
        File mediaFile = new File(mediaStorageDir, new StringBuilder(String.valueOf(timeStamp)).append(".").append(".png").toString());
		try {
            // lastPath is set before the write, so it names this file even when the write fails.
            // flipSaved tells the two outcomes apart.
            this.owner.lastPath = mediaFile.getAbsolutePath();
			OutputStream fos = new FileOutputStream(mediaFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
            this.owner.flipSaved = true;
		} catch (Exception error) {
			error.printStackTrace();
            this.owner.flipSaved = false;
		}
        // The source bitmap is recycled whether or not the write succeeded, leaving heldBitmap
        // null.
        if (this.owner.heldBitmap != null) {
            this.owner.heldBitmap.recycle();
            this.owner.heldBitmap = null;
        }
		return null;
	}

	protected void onFlipped(Bitmap response) {
        try {
            // lastPath is assigned before anything in the try can throw, so it is non-null here
            // and ApplyFlipTask2 starts even when flipSaved is false.
            if (this.owner.lastPath != null) {
                new ApplyFlipTask2(this.owner, this.owner.lastPath).execute(new String[]{this.owner.lastPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
    protected Bitmap doInBackground(String... params) {
        return saveFlipped(params);
	}

	@Override
	protected void onPreExecute() {
        // The loader lives on the owner rather than this task because ApplyFlipTask2 hides it when
        // the second stage ends.
        this.owner.loader = new ProgressHelper(this.owner);
        this.owner.loader.setMessage("Fliping Photo...");
        this.owner.loader.show();
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		onFlipped(result);
	}
}
