/*
 * Maps a tapped list row by position to its string in host.items and passes it to
 * host.itemListener.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener2 implements AdapterView.OnItemClickListener {
    final ListHost host;

    ItemClickListener2(ListHost listHost) {
        this.host = listHost;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position must index host.items, and that entry must be a String.
        this.host.itemListener.onItemSelected((String) this.host.items.get(position));
    }
}
