/*
 * Fills a horizontal LinearLayout with one square thumbnail for each drawable in
 * FrameIds1.frameIds. Each thumbnail is wired to a TextureClickListener that passes the drawable's
 * id to the given FrameSelectionListener.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TextureStripBuilder {
    public static ArrayList<ImageView> items=new ArrayList<ImageView>();

    /** Populates the horizontal texture strip */
    public static void populateTextureStrip(Context context, LinearLayout stripView, FrameSelectionListener listener, int selectedIndex) {
        final Resources r = context.getResources();
        // Each thumbnail is a boxSize square in pixels, taken from the textureSize dimension and
        // truncated to an int, with a 5-pixel margin on every side.
        final int boxSize = (int) r.getDimension(R.dimen.textureSize);
        if (stripView != null) {
            // Clearing first makes repeated calls replace the thumbnails rather than add to them.
            stripView.removeAllViewsInLayout();
        }

        int[] textureIds = FrameIds1.frameIds;

        for (int i=0; i<textureIds.length; i++) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            params.setMargins(5, 5, 5, 5);
            final ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            img.setImageResource(textureIds[i]);
            // The view id is the frame's drawable resource id, which the click listener reports
            // unchanged.
            img.setId(textureIds[i]);
            img.setOnClickListener(new TextureClickListener(listener, img));

            stripView.addView(img);
        }
    }

}
