/*
 * Wraps a translucent, title-less, non-cancelable dialog that shows an animated image and an
 * optional message. The constructor builds the whole dialog, so callers only call setMessage, show
 * and hide; the tasks here create it in onPreExecute on the UI thread.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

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
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.dialog_progress, null));
        dialog.setCancelable(false);
        imageView = (ImageView)dialog.findViewById(R.id.processimageview);
        textView = (TextView)dialog.findViewById(R.id.processtextview);
        // The image in the dialog_progress layout must carry an AnimationDrawable, or this cast
        // throws.
        animation = (AnimationDrawable)imageView.getDrawable();
        // The image view is made the drawable's callback so that each frame change redraws it.
        animation.setCallback(imageView);
        animation.setVisible(true, true);
    }

    public void hide()
    {
        if (animation != null)
            animation.stop();
        dialog.dismiss();
    }

    public void setMessage(String message)
    {
        if (textView != null)
        {
            // The message text becomes visible only when a message is set.
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        }
    }

    public void show()
    {
        // Calling show on a dialog that is already showing does nothing.
        if (animation != null && !dialog.isShowing())
        {
            animation.start();
            dialog.show();
        }
    }
}
