package com.talnedor.collage.creative.birthday.frame;

import android.view.Gravity;
import android.view.View;

/**
 * Cycles the text alignment on each click, using alignMode as the step counter: 1 is centered, 2
 * is left and 3 is right.
 */
class GravityCycleListener implements View.OnClickListener {
    final CollageEditorActivity activity;

    GravityCycleListener(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.activity.fontButton.setBackgroundResource(R.drawable.text_font);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
        this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
        this.activity.alignmentButton.setBackgroundResource(R.color.color_text2);
        this.activity.doneButton.setBackgroundResource(R.drawable.text_font);
        // Any alignMode outside 1 to 3 leaves the alignment as it is and only resets the tab
        // backgrounds.
        if (this.activity.alignMode == 1) {
            this.activity.alignMode = 2;
            this.activity.textInputView.setGravity(Gravity.LEFT);
            this.activity.alignmentButton.setImageResource(R.drawable.text_font_3);
        } else if (this.activity.alignMode == 2) {
            this.activity.alignMode = 3;
            this.activity.textInputView.setGravity(Gravity.RIGHT);
            this.activity.alignmentButton.setImageResource(R.drawable.text_font_4);
        } else if (this.activity.alignMode == 3) {
            this.activity.alignMode = 1;
            this.activity.textInputView.setGravity(Gravity.CENTER);
            this.activity.alignmentButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
