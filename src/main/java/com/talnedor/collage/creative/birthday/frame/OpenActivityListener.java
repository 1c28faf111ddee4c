/*
 * Closes its dialog and starts GalleryActivity for a result with request code 105, the code the
 * host receives back in its result callback.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenActivityListener
  implements View.OnClickListener
{
  private final Dialog dialog;
  final TextEditorActivity host;
  
  OpenActivityListener(TextEditorActivity tea, Dialog paramDialog)
  {
	  this.host = tea;
    this.dialog = paramDialog;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
    this.host.startActivityForResult(new Intent(this.host, GalleryActivity.class), 105);
  }
}
