/*
 * Handles taps on the alignment button in BirthdayCollageActivity's text editor. It marks that
 * button as the active one and moves the editor text's gravity one step through a three-step
 * cycle. The listener keeps no state of its own. The cycle position lives in owner.alignMode, so
 * it persists between taps and is shared with any activity code that reads or sets it.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.Gravity;
import android.view.View;

class AlignToggleClickListener implements View.OnClickListener {
    final BirthdayCollageActivity owner;
    AlignToggleClickListener(BirthdayCollageActivity owner)
    {
        this.owner=owner;
    }
    public void onClick(View v) {
        // The other five buttons are reset to the plain text_font background and only
        // alignmentButton gets the color_text2 highlight, so a single button looks selected.
        owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        owner.fontButton.setBackgroundResource(R.drawable.text_font);
        owner.colorButton.setBackgroundResource(R.drawable.text_font);
        owner.textureButton.setBackgroundResource(R.drawable.text_font);
		owner.alignmentButton.setBackgroundResource(R.color.color_text2);
        owner.doneButton.setBackgroundResource(R.drawable.text_font);

        // alignMode cycles 1 to 2 to 3 to 1, setting left, right, then center gravity with a
        // matching icon. Any other value leaves the alignment unchanged.
        if (owner.alignMode == 1) {
            owner.alignMode = 2;
            owner.mainEditText.setGravity(Gravity.LEFT);
            owner.alignmentButton.setImageResource(R.drawable.text_font_3);
        } else if (owner.alignMode == 2) {
            owner.alignMode = 3;
            owner.mainEditText.setGravity(Gravity.RIGHT);
            owner.alignmentButton.setImageResource(R.drawable.text_font_4);
        } else if (owner.alignMode == 3) {
            owner.alignMode = 1;
            owner.mainEditText.setGravity(Gravity.CENTER);
			owner.alignmentButton.setImageResource(R.drawable.text_font_2);
        }

    }
}
