/*
 * Raises the gallery's scrolled flag on every scroll-state change, idle included.
 * ItemClickListener clears it after an album opens.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.widget.AbsListView;

class ScrollStateListener implements AbsListView.OnScrollListener {
   final GalleryActivity host;

   ScrollStateListener(GalleryActivity host) {
      this.host = host;
   }

   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   public void onScrollStateChanged(AbsListView view, int scrollState) {
      this.host.scrolled = true;
   }
}
