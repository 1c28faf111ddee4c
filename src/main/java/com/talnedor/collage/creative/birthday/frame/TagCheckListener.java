/*
 * Records each checkbox's state in host.checkedItems, keyed by the Integer stored as the box's
 * tag; a later change for the same tag overwrites the earlier entry.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.widget.CompoundButton;

class TagCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final StickerPickerAdapter host;

  TagCheckListener(StickerPickerAdapter stickerPickerAdapter)
  {
	  this.host = stickerPickerAdapter;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.host.checkedItems.put((Integer)buttonView.getTag(), isChecked);
  }
}
