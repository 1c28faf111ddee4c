/*
 * Opens the tapped album, but only while the gallery's clickEnabled flag is set. Afterwards it
 * resets the scrolled flag, which ScrollStateListener raises.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
   final GalleryActivity host;

   ItemClickListener(GalleryActivity host) {
      this.host = host;
   }

   public void onItemClick(AdapterView parent, View view, int position, long id) {
      if(this.host.clickEnabled) {
         GalleryActivity.selectAlbum(this.host, position);
         // position indexes host.items, so it must match the list the adapter shows.
         GalleryActivity.openAlbum(this.host, ((ItemData)this.host.items.get(position)).name);
         this.host.scrolled = false;
      }

   }
}
