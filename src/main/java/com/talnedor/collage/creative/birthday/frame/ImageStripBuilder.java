package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;

import java.util.ArrayList;

public class ImageStripBuilder {

    public static ArrayList<ImageView> items=new ArrayList<ImageView>();
    public static d_2 displayOptions;
    public static void populateImageStrip(Context context, LinearLayout stripView, FrameSelectionListener listener, int selectedIndex) {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll().build());
        // Rebuilt on every call and stored in a public static field, so the latest call's options
        // replace earlier ones.
        displayOptions = new f_2()
                .b(R.drawable.ic_stub)
                .c(R.drawable.ic_empty)
                .d(R.drawable.ic_error)
                .a(true)
                .b(true)
                .c(true)
                .a(Bitmap.Config.RGB_565).a()
                ;

        final Resources r = context.getResources();
        final int boxSize = (int) r.getDimension(R.dimen.textureSize);
        if (stripView != null) {
            stripView.removeAllViewsInLayout();
        }

        int[] imageIds = FrameData.imageIds;
        for (int i=0; i<imageIds.length; i++) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            params.setMargins(5, 5, 5, 5);
            final ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            // Thumbnail i comes from SharedData.frameThumbs, so that list needs at least as many
            // entries as imageIds, in the same order.
            g_2.a().a((String) SharedData.frameThumbs.get(i),
                    img, displayOptions, new EmptyImageLoadListener(), new EmptyProgressListener());

            // the view id holds the strip index, resolved back to a frame id on click
            img.setId(i);
            img.setOnClickListener(new FrameSelectListener(img, listener, imageIds));
            stripView.addView(img);
        }
    }

}
