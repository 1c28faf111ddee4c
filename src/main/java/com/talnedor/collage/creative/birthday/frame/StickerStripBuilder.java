/*
 * Fills a horizontal LinearLayout with one square, clickable thumbnail for each drawable in
 * IconSet2.iconIds. Each thumbnail is wired to a StickerClickListener that hands its resource id
 * to the given FrameSelectionListener.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class StickerStripBuilder {

    public static ArrayList<ImageView> items=new ArrayList<ImageView>();
    /** Populates the horizontal sticker strip */
    public static void populateStickerStrip(Context context, LinearLayout stripView, FrameSelectionListener listener, int selectedIndex) {
        final Resources r = context.getResources();
        final int boxSize = (int) r.getDimension(R.dimen.textureSize);
        if (stripView != null) {
            // The strip is emptied first, so calling this again rebuilds the thumbnails rather
            // than appending a second set.
            stripView.removeAllViewsInLayout();
        }

        int[] stickerIds = IconSet2.iconIds;

        for (int i=0; i<stickerIds.length; i++) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            params.setMargins(5, 5, 5, 5);
            final ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            img.setImageResource(stickerIds[i]);
            // Using the resource id as the view id lets StickerClickListener report the chosen
            // sticker with no lookup.
            img.setId(stickerIds[i]);
            img.setOnClickListener(new StickerClickListener(listener, img));
            stripView.addView(img);
        }
    }
}
