/*
 * Click handler that closes the dialog passed to its constructor when its view is tapped; it
 * changes no editor state.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener4
  implements View.OnClickListener
{
  private final Dialog dialog;

  final TextEditorActivity host;

  DismissDialogListener4(TextEditorActivity textEditorActivity, Dialog dialog)
  {
this.host = textEditorActivity;
	  
	  
    this.dialog = dialog;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
