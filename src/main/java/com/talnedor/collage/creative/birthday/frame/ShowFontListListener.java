/*
 * Switches the text panel to the color list: colorButton becomes the active tab, the keyboard is
 * hidden, colorGrid is shown while the font grid, second color grid and color layout are hidden,
 * and a new ColorAdapter over EmojiData.colors is attached.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ShowFontListListener implements View.OnClickListener {
    final CollageEditorActivity activity;

    ShowFontListListener(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }

    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.activity.fontButton.setBackgroundResource(R.drawable.text_font);
        this.activity.colorButton.setBackgroundResource(R.color.color_text2);
        this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
        this.activity.alignmentButton.setBackgroundResource(R.drawable.text_font);
        this.activity.doneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity.hideKeyboard(this.activity, this.activity.textInputView);
        this.activity.fontListGrid.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.VISIBLE);
        this.activity.colorGrid2.setVisibility(View.GONE);
        this.activity.colorLayout.setVisibility(View.GONE);
        // Rebuilt on each click, with the activity passed both as context and as the last
        // argument.
        this.activity.colorAdapter = new ColorAdapter(this.activity, R.layout.row_emoji, EmojiData.colors, this.activity);
        this.activity.colorGrid.setAdapter(this.activity.colorAdapter);
    }
}
