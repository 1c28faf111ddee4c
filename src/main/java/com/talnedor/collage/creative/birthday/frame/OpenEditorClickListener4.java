/*
 * Closes its dialog and opens EffectActivity for the sticker's image, passing the path as the
 * inputpath extra and waiting for a result under request code 101.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorClickListener4
    implements android.view.View.OnClickListener {

    final CollageActivity activity;
    private final Object item;
    private final Dialog dialog;

    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, EffectActivity.class);
        intent.putExtra("inputpath", ((StickerItem)item).getImagePath());
        activity.startActivityForResult(intent, 101);
        // The interstitial is requested after the editor has been started.
        activity.showInterstitial();
    }

    OpenEditorClickListener4(CollageActivity collageactivity, Dialog dialog, Object obj) {
        activity = collageactivity;
        this.dialog = dialog;
        item = obj;
    }
}
