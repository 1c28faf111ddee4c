// Stand-in for com.shape.collage's EffectsView (the collage library is not to be had): shows the
// picture with the chosen effect and gives it back for saving.
package com.shape.collage.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EffectsView extends ImageView {
    private Bitmap output;

    public EffectsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutput(Bitmap bitmap) {
        output = bitmap;
        setImageBitmap(bitmap);
    }

    public Bitmap getOutput() {
        return output;
    }
}
