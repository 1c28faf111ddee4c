package com.talnedor.collage.creative.birthday.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity activity;

    BackgroundColorPickerListener2(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        // Kept in backgroundColor so that AlphaPreviewListener can reuse its RGB when the alpha
        // slider moves.
        this.activity.backgroundColor = color;
        this.activity.textInputView.setBackgroundColor(color);
    }
}
