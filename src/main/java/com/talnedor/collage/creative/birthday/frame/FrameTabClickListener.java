/*
 * Handles the font-button tap in the text editor. It highlights fontButton, hides the keyboard,
 * leaves fontListView as the only visible panel, and gives that list a new FontAdapter over
 * owner.fontPaths.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class FrameTabClickListener implements View.OnClickListener {
    final BirthdayCollageActivity owner;
    FrameTabClickListener(BirthdayCollageActivity owner)
    {
        this.owner=owner;
    }
    public void onClick(View v) {
        // Every button is reset to text_font and fontButton alone gets the color_text2 highlight,
        // so a single button reads as selected.
        owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        owner.fontButton.setBackgroundResource(R.color.color_text2);
        owner.colorButton.setBackgroundResource(R.drawable.text_font);
        owner.textureButton.setBackgroundResource(R.drawable.text_font);
        owner.alignmentButton.setBackgroundResource(R.drawable.text_font);
        owner.doneButton.setBackgroundResource(R.drawable.text_font);

        BirthdayCollageActivity.hideKeyboard(owner, owner.mainEditText);

        owner.fontListView.setVisibility(View.VISIBLE);
        owner.fontColorsView.setVisibility(View.GONE);
        owner.colorsView.setVisibility(View.GONE);
        owner.colorsContainer.setVisibility(View.GONE);
        // A new adapter is built from the activity's fontPaths on every tap and replaces the one
        // stored in fontListAdapter.
        owner.fontListAdapter = new FontAdapter(owner, R.layout.row_font, owner.fontPaths, owner);
        owner.fontListView.setAdapter(owner.fontListAdapter);

    }
}
