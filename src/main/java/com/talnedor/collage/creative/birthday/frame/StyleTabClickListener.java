/*
 * Handles the color-button tap in the text editor. It highlights colorButton, hides the keyboard,
 * makes fontColorsView the only visible editor panel, and fills it with a ColorAdapter over
 * EmojiData.colors.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class StyleTabClickListener implements View.OnClickListener {
    final BirthdayCollageActivity owner;

    StyleTabClickListener(BirthdayCollageActivity owner)
    {
        this.owner=owner;
    }
    public void onClick(View v) {
        // The tab listeners in this package reset all six buttons to text_font before highlighting
        // their own, so exactly one button looks active.
        owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        owner.fontButton.setBackgroundResource(R.drawable.text_font);
        owner.colorButton.setBackgroundResource(R.color.color_text2);
        owner.textureButton.setBackgroundResource(R.drawable.text_font);
        owner.alignmentButton.setBackgroundResource(R.drawable.text_font);
        owner.doneButton.setBackgroundResource(R.drawable.text_font);

        BirthdayCollageActivity.hideKeyboard(owner, owner.mainEditText);

        // Of the four panel views, only fontColorsView is left visible, so the panels never show
        // at the same time.
        owner.fontListView.setVisibility(View.GONE);
        owner.fontColorsView.setVisibility(View.VISIBLE);
        owner.colorsView.setVisibility(View.GONE);
        owner.colorsContainer.setVisibility(View.GONE);
        // The adapter is recreated from EmojiData.colors on every click.
        owner.fontColorAdapter = new ColorAdapter(owner, R.layout.row_emoji, EmojiData.colors, owner);
        owner.fontColorsView.setAdapter(owner.fontColorAdapter);
    }
}
