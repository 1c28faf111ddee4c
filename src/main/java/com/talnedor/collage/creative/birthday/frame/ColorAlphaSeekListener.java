/*
 * Seek bar handler that sets the opacity of the text background. Each progress change repaints
 * mainEditText using the stored backgroundColor's red, green and blue, with the progress as alpha.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class ColorAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity2 outer;

    ColorAlphaSeekListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as alpha in 0 to 255; for example, progress 128 with a pure
        // red backgroundColor gives 0x80FF0000, half-transparent red.
        outer.mainEditText.setBackgroundColor(Color.argb(progress, Color.red(outer.backgroundColor), Color.green(outer.backgroundColor), Color.blue(outer.backgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
