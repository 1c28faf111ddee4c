/*
 * Fills a horizontal LinearLayout with one square, clickable thumbnail for each drawable in
 * IconSet5.iconIds. Each thumbnail is wired to a ColorClickListener that hands its resource id to
 * the given FrameSelectionListener.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ColorStripBuilder {

    public static ArrayList<ImageView>items=new ArrayList<ImageView>();
    /** Populates the horizontal color strip */
    public static void populateColorStrip(Context context, LinearLayout stripView, FrameSelectionListener listener, int selectedIndex){
        final Resources r = context.getResources();
        final int boxSize = (int) r.getDimension(R.dimen.textureSize);
        if (stripView != null) {
            // Removing the existing children first means a repeated call replaces the strip's
            // thumbnails rather than adding more.
            stripView.removeAllViewsInLayout();
        }

        int[] colorIds = IconSet5.iconIds;

        for (int i=0; i<colorIds.length; i++) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            params.setMargins(5, 5, 5, 5);
            final ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            img.setImageResource(colorIds[i]);
            // Using the resource id as the view id lets the click listener report the selected
            // drawable with no extra lookup.
            img.setId(colorIds[i]);
            img.setOnClickListener(new ColorClickListener(listener, img));
            stripView.addView(img);
        }
    }
}
