/*
 * Fills a horizontal LinearLayout with one square, clickable thumbnail for each drawable in
 * IconSet3.iconIds. Each thumbnail is wired to an EmojiClickListener that passes its resource id
 * to the given FrameSelectionListener.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class EmojiStripBuilder {

    public static ArrayList<ImageView>items=new ArrayList<ImageView>();
    public static void populateEmojiStrip(Context context, LinearLayout stripView, FrameSelectionListener listener, int selectedIndex) {
        final Resources r = context.getResources();
        final int boxSize = (int) r.getDimension(R.dimen.textureSize);
        if (stripView != null) {
            // Clearing the strip first means repeated calls rebuild the thumbnails instead of
            // appending to them.
            stripView.removeAllViewsInLayout();
        }

        int[] emojiIds = IconSet3.iconIds;
        for (int i=0; i<emojiIds.length; i++) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            params.setMargins(5, 5, 5, 5);
            final ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            img.setImageResource(emojiIds[i]);
            // The view id doubles as the drawable resource id that EmojiClickListener reports on a
            // tap.
            img.setId(emojiIds[i]);
            img.setOnClickListener(new EmojiClickListener(listener, img));
            stripView.addView(img);
        }
    }
}
