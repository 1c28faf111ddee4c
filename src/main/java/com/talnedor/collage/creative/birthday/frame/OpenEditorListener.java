/*
 * Closes the dialog and opens EffectActivity on the tapped sticker's image, expecting a result
 * under request code 101, then shows an interstitial.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorListener implements View.OnClickListener {
    final CollageEditorActivity activity;
    private final Dialog dialog;
    private final Object item;

    OpenEditorListener(CollageEditorActivity collageEditorActivity, Dialog dialog, Object obj) {
        this.activity = collageEditorActivity;
        this.dialog = dialog;
        this.item = obj;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, EffectActivity.class);
        // Item must be a StickerItem; its image path is sent as the inputpath extra.
        intent.putExtra("inputpath", ((StickerItem) this.item).getImagePath());
        this.activity.startActivityForResult(intent, 101);
        this.activity.showInterstitial();
    }
}
