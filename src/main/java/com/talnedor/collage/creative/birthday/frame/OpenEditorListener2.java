/*
 * Dismisses the dialog and opens EffectActivity for the sticker's image, passing getImagePath as
 * the inputpath extra. Request code 101 comes back with the result to the activity's result
 * handler; showAd is called after the launch.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorListener2 implements View.OnClickListener {
    final CollageEditorActivity2 outer;
    private final Dialog dialog;
    private final Object item;

    OpenEditorListener2(CollageEditorActivity2 outer, Dialog dialog, Object obj) {
        this.outer = outer;
        this.dialog = dialog;
        this.item = obj;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(outer, EffectActivity.class);
        intent.putExtra("inputpath", ((StickerItem) this.item).getImagePath());
        outer.startActivityForResult(intent, 101);
        outer.showAd();
    }
}
