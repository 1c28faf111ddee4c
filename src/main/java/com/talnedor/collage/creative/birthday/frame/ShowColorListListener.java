/*
 * Switches the text panel to the font list: fontButton becomes the active tab, the soft keyboard
 * is hidden, fontListGrid is shown while both color grids and the color layout are hidden, and the
 * grid gets a fresh FontAdapter over fontPaths.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShowColorListListener implements View.OnClickListener {
    final CollageEditorActivity activity;

    ShowColorListListener(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    public void onClick(View view) {
        // Tabs are marked by background: the active one gets color_text2 and the other five get
        // text_font.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.activity.fontButton.setBackgroundResource(R.color.color_text2);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
        this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
        this.activity.alignmentButton.setBackgroundResource(R.drawable.text_font);
        this.activity.doneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity.hideKeyboard(this.activity, this.activity.textInputView);
        this.activity.fontListGrid.setVisibility(View.VISIBLE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.colorGrid2.setVisibility(View.GONE);
        this.activity.colorLayout.setVisibility(View.GONE);
        // A new adapter is made on each click and kept on the activity.
        this.activity.fontAdapter = new FontAdapter(this.activity, R.layout.row_font, this.activity.fontPaths, this.activity);
        this.activity.fontListGrid.setAdapter(this.activity.fontAdapter);
    }
}
