/*
 * Closes its dialog, sends the chosen sticker's image path to EffectActivity under the extra key
 * inputpath, starts it for a result with request code 101, then asks the host to show or load an
 * ad.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenInputListener2
  implements View.OnClickListener
{
  private final Dialog dialog;

  private final Object item;

  final TextEditorActivity host;

  OpenInputListener2(TextEditorActivity tea,Dialog dialog, Object paramObject)
  {
	  this.host = tea;
    this.dialog = dialog;
    this.item = paramObject;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
    Intent localIntent = new Intent(this.host, EffectActivity.class);
    localIntent.putExtra("inputpath", ((StickerItem)this.item).getImagePath());
    this.host.startActivityForResult(localIntent, 101);
    this.host.showAdOrLoad();
  }
}
