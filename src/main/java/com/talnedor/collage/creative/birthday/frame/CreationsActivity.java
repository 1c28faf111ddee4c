/*
 * Shows the picture a save just wrote and offers three ways on. onCreate builds the file path from
 * the app name and AppConstants.fileName, loads the picture only when AppConfig2.creationsMode is
 * 2, and wires the three buttons to listener classes that take this activity and call its click
 * methods. Share first has the media scanner index the file, then sends the content Uri the scan
 * returns.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.shape.collage.util.BitmapLoader;

/**
 * Opened by every save: shows the picture just saved, with Home, My creations and Share.
 */
public class CreationsActivity extends Activity {
    private String savedPath;

    /** Home: back to the home screen, closing the screens above it. */
    void onHomeClick() {
        // If a HomeActivity is already in the task, CLEAR_TOP closes the screens above it; finish
        // then ends this one as well.
        startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /** My creations: the list of saved pictures. */
    void onCreationsClick() {
        startActivity(new Intent(this, GalleryActivity2.class));
    }

    /** Share: the saved picture, through the media store's address for it, to an app the user picks. */
    void onShareClick() {
        // The scan is what yields a content Uri for the file, and that Uri is null if the scan
        // fails; the callback may arrive off the UI thread, so the chooser is started through
        // runOnUiThread.
        MediaScannerConnection.scanFile(this, new String[] { savedPath }, new String[] { "image/png" },
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, final Uri uri) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent share = new Intent(Intent.ACTION_SEND).setType("image/png")
                                        .putExtra(Intent.EXTRA_STREAM, uri);
                                startActivity(Intent.createChooser(share, getString(R.string.share)));
                            }
                        });
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creations);
        // Uses "/DCIM/" and the app_name string, and expects a PNG named by the last save;
        // savedPath stays null until this line runs.
        savedPath = Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name) + "/"
                + AppConstants.fileName + ".png";
        // 2: opened right after a save, so AppConstants.fileName names the new picture.
        if (AppConfig2.creationsMode == 2) {
            // The screen's pixel width and height go to BitmapLoader as bounds; in any other mode
            // the image view keeps whatever the layout gives it.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            ((ImageView) findViewById(R.id.iv_creation)).setImageBitmap(BitmapLoader.loadBitmap(this,
                    metrics.widthPixels, metrics.heightPixels, true, null, savedPath));
        }
        findViewById(R.id.btn_creations_home).setOnClickListener(new CreationsButtonClickListener(this));
        findViewById(R.id.btn_creations_list).setOnClickListener(new CreationsActivityClickListener(this));
        findViewById(R.id.btn_creations_share).setOnClickListener(new ActionClickListener(this));
    }
}
