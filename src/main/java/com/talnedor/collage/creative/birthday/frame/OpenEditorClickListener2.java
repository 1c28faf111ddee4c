/*
 * Closes its dialog and opens EffectActivity for a result under request code 101. The tapped
 * sticker's image path goes in the "inputpath" extra, and an interstitial is shown after.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorClickListener2 implements View.OnClickListener {
    final CollageEditorActivity4 owner;
    private final Dialog dialog;
    private final Object item;

    OpenEditorClickListener2(CollageEditorActivity4 owner, Dialog dialog, Object item) {
        this.owner = owner;
        this.dialog = dialog;
        this.item = item;
    }

	@Override
	public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.owner, EffectActivity.class);
        // item must be a StickerItem; anything else throws ClassCastException on this cast.
        intent.putExtra("inputpath", ((StickerItem) this.item).getImagePath());
        this.owner.startActivityForResult(intent, 101);
        this.owner.showInterstitial();
	}
}
