/*
 * Fills a horizontal LinearLayout with one square, clickable thumbnail for each drawable in
 * IconSet1.iconIds. Each thumbnail is wired to a PatternClickListener that hands its resource id
 * to the given FrameSelectionListener.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class PatternStripBuilder  {

    public static ArrayList<ImageView> items=new ArrayList<ImageView>();

     /** Populates the horizontal pattern strip */
    public static void populatePatternStrip(Context context, LinearLayout stripView, FrameSelectionListener listener, int selectedIndex) {
        final Resources r = context.getResources();
        final int boxSize = (int) r.getDimension(R.dimen.textureSize);
        if (stripView != null) {
            // Removing the old children first makes repeated calls rebuild the strip rather than
            // append to it.
            stripView.removeAllViewsInLayout();
        }

        int[] patternIds = IconSet1.iconIds;

        for (int i=0; i<patternIds.length; i++) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            params.setMargins(5, 5, 5, 5);
            final ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            img.setImageResource(patternIds[i]);
            // Setting the view id to the resource id lets PatternClickListener report the chosen
            // pattern straight from getId.
            img.setId(patternIds[i]);
            img.setOnClickListener(new PatternClickListener(listener, img));
            stripView.addView(img);
        }
    }

}
