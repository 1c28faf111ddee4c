/*
 * Applies a color picked in the dialog as the text color of the text input; cancelling leaves it
 * unchanged.
 */
package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity activity;

    TextColorPickerListener2(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        // The color is used as given, alpha included.
        this.activity.textInputView.setTextColor(color);
    }
}
