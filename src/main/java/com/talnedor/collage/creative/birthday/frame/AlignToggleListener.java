package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

/**
 * Highlights the align button and advances alignMode one step per click.
 */
class AlignToggleListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    AlignToggleListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // Only modes 1, 2 and 3 are handled; any other alignMode changes only the button
        // highlights.
        outer.keyboardButton.setBackgroundResource(R.drawable.text_font);
        outer.colorButton.setBackgroundResource(R.drawable.text_font);
        outer.shapeButton.setBackgroundResource(R.drawable.text_font);
        outer.fontButton.setBackgroundResource(R.drawable.text_font);
        outer.alignButton.setBackgroundResource(R.color.color_text2);
        outer.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // Cycles the text alignment: center -> left -> right -> center
        if (outer.alignMode == 1) {
            outer.alignMode = 2;
            // Gravity 3 is Gravity.LEFT; 5 below is RIGHT and 17 is CENTER.
            outer.editText.setGravity(3);
            outer.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (outer.alignMode == 2) {
            outer.alignMode = 3;
            outer.editText.setGravity(5);
            outer.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (outer.alignMode == 3) {
            outer.alignMode = 1;
            outer.editText.setGravity(17);
            outer.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
