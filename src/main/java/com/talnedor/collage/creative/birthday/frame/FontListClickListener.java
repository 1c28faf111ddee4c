/*
 * Handles the texture-button tap in BirthdayCollageActivity's text editor. It highlights
 * textureButton and hides the soft keyboard. It then switches the panels so that only colorsView
 * and colorsContainer are visible, and fills colorsView with a FontAdapter2 over EmojiData.colors.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FontListClickListener implements View.OnClickListener {
    final BirthdayCollageActivity owner;
    FontListClickListener(BirthdayCollageActivity owner)
    {
        this.owner=owner;
    }
    public void onClick(View v) {
        // All six buttons are reset to text_font and only textureButton gets the color_text2
        // highlight, so exactly one button appears active.
        owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        owner.fontButton.setBackgroundResource(R.drawable.text_font);
        owner.colorButton.setBackgroundResource(R.drawable.text_font);
        owner.textureButton.setBackgroundResource(R.color.color_text2);
        owner.alignmentButton.setBackgroundResource(R.drawable.text_font);
        owner.doneButton.setBackgroundResource(R.drawable.text_font);

        BirthdayCollageActivity.hideKeyboard(owner, owner.mainEditText);

        owner.fontListView.setVisibility(View.GONE);
        owner.fontColorsView.setVisibility(View.GONE);
        owner.colorsView.setVisibility(View.VISIBLE);
        owner.colorsContainer.setVisibility(View.VISIBLE);
        // A fresh adapter is built from EmojiData.colors on every click.
        owner.colorsAdapter = new FontAdapter2(owner, R.layout.row_emoji, EmojiData.colors, owner);
        owner.colorsView.setAdapter(owner.colorsAdapter);

    }
}
