/*
 * Posted task that smoothly scrolls the gallery's list view to the position captured at
 * construction.
 */
package com.talnedor.collage.creative.birthday.frame;

class ScrollRunnable implements Runnable {
   final GalleryActivity owner;
   private final int position;

   ScrollRunnable(GalleryActivity owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   public void run() {
      this.owner.listView.smoothScrollToPosition(this.position);
   }
}
