/*
 * Starts a photo flip for the sticker in item: it closes the dialog, reloads that sticker's image
 * at screen size into host.pendingBitmap, and passes the result of flipBitmap with
 * FlipMode4.Aaadis to TempSaveTask, which writes it to a temporary file and then runs
 * FlipPhotoTask3.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.shape.collage.util.BitmapLoader;

class FlipPhotoListener
  implements View.OnClickListener
{
  private final Dialog dialog;

  private final Object item;

  final TextEditorActivity host;

  FlipPhotoListener(TextEditorActivity paramEditorActivity, Dialog paramDialog, Object paramObject)
  {
	  this.host = paramEditorActivity;
    this.dialog = paramDialog;
    this.item = paramObject;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
    Point screenSize = this.host.getScreenSize();
    this.host.pendingBitmap = BitmapLoader.loadBitmap(this.host, screenSize.x, screenSize.y, true, null, ((StickerItem)this.item).getImagePath().toString());
    try
    {
      // If the load returns null, no task starts, but the dialog is already closed.
      if (this.host.pendingBitmap != null)
        new TempSaveTask(this.host, TextEditorActivity.flipBitmap(this.host.pendingBitmap, FlipMode4.Aaadis)).execute(new String[] { this.host.pendingPath });
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
