/*
 * Closes the dialog and opens the effect screen for the sticker's image. The path goes in the
 * "inputpath" extra with request code 101, and then an ad is shown.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorClickListener implements View.OnClickListener {
   final BirthdayCollageActivity activity;
   private final Dialog dialog;
   private final Object item;

   OpenEditorClickListener(BirthdayCollageActivity activity, Dialog dialog, Object item) {
      this.activity = activity;
      this.dialog = dialog;
      this.item = item;
   }

   public void onClick(View view) {
      this.dialog.dismiss();
      Intent intent = new Intent(this.activity, EffectActivity.class);
      // item must be a StickerItem, or the cast throws.
      intent.putExtra("inputpath", ((StickerItem)this.item).getImagePath());
      this.activity.startActivityForResult(intent, 101);
      this.activity.showAd();
   }
}
