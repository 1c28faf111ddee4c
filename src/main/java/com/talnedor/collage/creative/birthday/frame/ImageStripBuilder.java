/*
 * Fills a horizontal LinearLayout with one square thumbnail for each URI in
 * SharedData.frameThumbs. The thumbnails load asynchronously through Universal Image Loader, and
 * each is wired to a FrameSelectionListener through a FrameSelectListener. Unlike the other strip
 * builders, these thumbnails come from URIs rather than drawables. A view id here is the
 * thumbnail's strip position, which the click listener maps to a frame id through
 * FrameData.frameIds. The static displayOptions field is rebuilt on every call.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ImageStripBuilder {

    public static ArrayList<ImageView> items=new ArrayList<ImageView>();
    public static DisplayImageOptions displayOptions;
    public static void populateImageStrip(Context context, LinearLayout stripView, FrameSelectionListener listener, int selectedIndex) {
        // Lifts all StrictMode checks for the calling thread, so disk or network work done on that
        // thread is not reported.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll().build());
        // While loading, the view shows ic_stub. An empty URI shows ic_empty and a failed load
        // shows ic_error. Images are cached in memory and on disk and decoded as RGB_565, which
        // uses two bytes per pixel.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build()
                ;

        final Resources r = context.getResources();
        final int boxSize = (int) r.getDimension(R.dimen.textureSize);
        if (stripView != null) {
            // Clearing first means repeated calls replace the thumbnails instead of adding a
            // second set.
            stripView.removeAllViewsInLayout();
        }

        int[] imageIds = FrameData.frameIds;
        for (int i=0; i<SharedData.frameThumbs.size(); i++) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            params.setMargins(5, 5, 5, 5);
            final ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            // One thumbnail per served frame (SharedData.frameThumbs); the i-th keys its slots by
            // imageIds[i], so no more frames are served than imageIds holds.
            ImageLoader.getInstance().displayImage((String) SharedData.frameThumbs.get(i),
                    img, displayOptions, new EmptyImageLoadListener(), new EmptyProgressListener());

            // the view id holds the strip index, resolved back to a frame id on click
            img.setId(i);
            img.setOnClickListener(new FrameSelectListener(img, listener, imageIds));
            stripView.addView(img);
        }
    }

}
