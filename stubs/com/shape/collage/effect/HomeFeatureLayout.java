// Stand-in for com.shape.collage's HomeFeatureLayout (the collage library is not to be had): a row
// with a preview of each effect; a tap tells the EffectListener which one.
package com.shape.collage.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class HomeFeatureLayout extends LinearLayout {
    private EffectListener listener;

    public HomeFeatureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(EffectListener listener) {
        this.listener = listener;
    }

    /** One preview per effect: the thumbnail as layer renders it, a fifth of the screen wide. */
    public void setup(Context context, EffectLayer layer, Bitmap thumbnail, Object frame, ArrayList names,
            Point screenSize, float[][] effects) {
        removeAllViews();
        int side = screenSize.x / 5;
        for (int i = 0; i < effects.length; i++) {
            ImageView preview = new ImageView(context);
            preview.setImageBitmap(layer.apply(effects[i]));
            final int index = i;
            preview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectFrame(index);
                }
            });
            addView(preview, new LayoutParams(side, side));
        }
    }
}
