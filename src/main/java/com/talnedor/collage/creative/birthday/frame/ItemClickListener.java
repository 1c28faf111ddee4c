package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
   final ListHost host;

   ItemClickListener(ListHost host) {
      this.host = host;
   }

   public void onItemClick(AdapterView parent, View view, int position, long id) {
      // Clicks are ignored while clickEnabled is false; a handled click clears the scrolled flag.
      if(this.host.clickEnabled) {
         ListHost.selectPosition(this.host, position);
         ListHost.openItem(this.host, ((ItemData)this.host.items.get(position)).name);
         this.host.scrolled = false;
      }

   }
}
