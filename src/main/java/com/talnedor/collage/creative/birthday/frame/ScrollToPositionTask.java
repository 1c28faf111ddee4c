/*
 * Runnable that holds one position and, when run, smooth-scrolls outer's recyclerView to it; it
 * must run on the UI thread.
 */
package com.talnedor.collage.creative.birthday.frame;

class ScrollToPositionTask implements Runnable {
    private final int position;
    final ListHost outer;

    ScrollToPositionTask(ListHost outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void run() {
        this.outer.recyclerView.smoothScrollToPosition(this.position);
    }
}
