// Stand-in for com.shape.collage's SaveTask (the collage library is not to be had): writes a bitmap
// to a PNG file in the app's cache folder and hands the file's path to the ResultListener.
package com.shape.collage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.shape.collage.listener.save.ResultListener;

import java.io.File;
import java.io.FileOutputStream;

public class SaveTask extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final Bitmap bitmap;

    /** context must also be the ResultListener that gets the path. */
    public SaveTask(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected String doInBackground(Void... params) {
        File file = new File(context.getCacheDir(), "effect_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null) {
            ((ResultListener) context).returnSavePath(path);
        }
    }
}
