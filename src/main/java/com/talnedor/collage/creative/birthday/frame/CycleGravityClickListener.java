/*
 * Align tab handler for the text editor. It highlights alignIcon and clears the other five tab
 * icons. It then moves mainEditText's gravity one step, with owner.alignMode as the state carried
 * between clicks.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.Gravity;
import android.view.View;

class CycleGravityClickListener implements View.OnClickListener {
    final CollageEditorActivity5 owner;

    CycleGravityClickListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
        // In the tab icons, text_font is the plain background and color_text2 marks the active
        // tab.
        this.owner.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.owner.alignIcon.setBackgroundResource(R.color.color_text2);
        this.owner.doneIcon.setBackgroundResource(R.drawable.text_font);

        // alignMode cycles 1, 2, 3, 1, giving left, right, then center, and each step swaps the
        // align icon. Any other value only updates the highlight.
        if (this.owner.alignMode == 1) {
            // After a click, alignMode records the gravity just set: 2 for left, 3 for right and 1
            // for center.
            this.owner.alignMode = 2;
            this.owner.mainEditText.setGravity(Gravity.LEFT);
            this.owner.alignIcon.setImageResource(R.drawable.text_font_3);
        } else if (this.owner.alignMode == 2) {
            this.owner.alignMode = 3;
            this.owner.mainEditText.setGravity(Gravity.RIGHT);
            this.owner.alignIcon.setImageResource(R.drawable.text_font_4);
        } else if (this.owner.alignMode == 3) {
            this.owner.alignMode = 1;
            this.owner.mainEditText.setGravity(Gravity.CENTER);
            this.owner.alignIcon.setImageResource(R.drawable.text_font_2);
        }
	}
}
