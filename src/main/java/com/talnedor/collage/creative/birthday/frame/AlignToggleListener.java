/*
 * Click handler for the text tool's align button. It highlights this button among the six toolbar
 * buttons, then advances the activity's shared alignMode field and sets the edit text's gravity
 * and this button's icon to match the new mode.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.Gravity;
import android.view.View;

class AlignToggleListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    AlignToggleListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        outer.fontIcon.setBackgroundResource(R.drawable.text_font);
        outer.colorIcon.setBackgroundResource(R.drawable.text_font);
        outer.textureIcon.setBackgroundResource(R.drawable.text_font);
        // Only the align button gets the color_text2 highlight; the other five get text_font, so
        // exactly one button looks selected.
        outer.alignIcon.setBackgroundResource(R.color.color_text2);
        outer.doneIcon.setBackgroundResource(R.drawable.text_font);
        // Cycles the text alignment: center -> left -> right -> center
        if (outer.alignMode == 1) {
            // alignMode lives on the activity, so the next click continues the cycle; any value
            // other than 1, 2 or 3 leaves gravity and icon unchanged.
            outer.alignMode = 2;
            outer.mainEditText.setGravity(Gravity.LEFT);
            outer.alignIcon.setImageResource(R.drawable.text_font_3);
        } else if (outer.alignMode == 2) {
            outer.alignMode = 3;
            outer.mainEditText.setGravity(Gravity.RIGHT);
            outer.alignIcon.setImageResource(R.drawable.text_font_4);
        } else if (outer.alignMode == 3) {
            outer.alignMode = 1;
            outer.mainEditText.setGravity(Gravity.CENTER);
            outer.alignIcon.setImageResource(R.drawable.text_font_2);
        }
    }
}
