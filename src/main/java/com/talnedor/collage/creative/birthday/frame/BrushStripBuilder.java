/*
 * Fills a horizontal LinearLayout with one square, clickable thumbnail for each drawable in
 * FrameIds2.frameIds. Each thumbnail is wired to a BrushClickListener that hands its resource id
 * to the given FrameSelectionListener.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class BrushStripBuilder {

    public static ArrayList<ImageView> items=new ArrayList<ImageView>();
    /** Populates the horizontal brush strip */
    public static void populateBrushStrip(Context context, LinearLayout stripView, FrameSelectionListener listener, int selectedIndex) {
        final Resources r = context.getResources();
        final int boxSize = (int) r.getDimension(R.dimen.textureSize);
        if (stripView != null) {
            // The strip is cleared first, so calling this again rebuilds the thumbnails instead of
            // appending a second set.
            stripView.removeAllViewsInLayout();
        }

        int[] brushIds = FrameIds2.frameIds;

        for (int i=0; i<brushIds.length; i++) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            params.setMargins(5, 5, 5, 5);
            final ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            img.setImageResource(brushIds[i]);
            // The view id is set to the drawable's resource id, so BrushClickListener can report
            // the chosen brush directly from getId.
            img.setId(brushIds[i]);
            img.setOnClickListener(new BrushClickListener(listener, img));
            stripView.addView(img);
        }
    }
}
