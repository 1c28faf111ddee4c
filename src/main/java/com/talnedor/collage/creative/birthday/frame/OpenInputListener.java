/*
 * Closes the dialog and starts EffectActivity for a result with request code 101, passing the
 * clicked sticker's image path as the inputpath extra. An ad is shown right after the launch.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenInputListener implements View.OnClickListener {
   final CollageEditorActivity3 activity;
   private final Dialog dialog;
   private final Object item;

   OpenInputListener(CollageEditorActivity3 activity, Dialog dialog, Object item) {
      this.activity = activity;
      this.dialog = dialog;
      this.item = item;
   }

   public void onClick(View view) {
      this.dialog.dismiss();
      Intent intent = new Intent(this.activity, EffectActivity.class);
      // item must be a StickerItem, otherwise this cast throws.
      intent.putExtra("inputpath", ((StickerItem)this.item).getImagePath());
      this.activity.startActivityForResult(intent, 101);
      this.activity.showAd();
   }
}
