package com.talnedor.collage.creative.birthday.frame;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Non-cancelable translucent dialog showing an animated image with an optional message.
 */
public class ProgressHelper
{

    private AnimationDrawable animation;
    private Activity activity;
    private Dialog dialog;
    private ImageView imageView;
    private TextView textView;

    public ProgressHelper(Activity activity)
    {
        this.activity = activity;
        init();
    }

    private void init()
    {
        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        // -2 is WRAP_CONTENT; feature 1 is FEATURE_NO_TITLE, which must be requested before
        // setContentView.
        dialog.getWindow().setLayout(-2, -2);
        dialog.requestWindowFeature(1);
        dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.dialog_progress, null));
        dialog.setCancelable(false);
        imageView = (ImageView)dialog.findViewById(R.id.processimageview);
        textView = (TextView)dialog.findViewById(R.id.processtextview);
        // The layout's image must hold an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable)imageView.getDrawable();
        animation.setCallback(imageView);
        animation.setVisible(true, true);
    }

    public void hide()
    {
        if (animation != null)
            animation.stop();
        dialog.dismiss();
    }

    public void setMessage(String s)
    {
        if (textView != null)
        {
            textView.setVisibility(0);
            textView.setText(s);
        }
    }

    public void show()
    {
        // Prevents a second show; the animation starts only when the dialog actually appears.
        if (animation != null && !dialog.isShowing())
        {
            animation.start();
            dialog.show();
        }
    }
}
