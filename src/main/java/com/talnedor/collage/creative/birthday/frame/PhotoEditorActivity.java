/*
 * Builds its view in code with no layout: one ImageView showing the picture at the path from the
 * launching intent. The picture is loaded through BitmapLoader with the display's pixel size as
 * the target.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.shape.collage.util.BitmapLoader;

/**
 * Shows one saved creation, the file named by the "imgPath" extra.
 */
public class PhotoEditorActivity extends Activity {
    public static String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        view.setImageBitmap(BitmapLoader.loadBitmap(this, metrics.widthPixels, metrics.heightPixels, true, null,
                getIntent().getStringExtra("imgPath")));
        setContentView(view);
    }
}
