/*
 * Turns a grid position into an editor launch: the IconSet1 id at that position and the position
 * itself go in as extras, the editor starts, and only then does the host's showInterstitial either
 * show a loaded ad or request one.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens CollageEditorActivity2 on the tapped frame of FrameGridActivity3's grid, then the
 * interstitial.
 */
class FrameItemListener3 implements AdapterView.OnItemClickListener {
    final FrameGridActivity3 host;

    FrameItemListener3(FrameGridActivity3 host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid shows IconSet1.iconIds in order, so the position picks the frame's drawable id.
        Intent intent = new Intent(host, CollageEditorActivity2.class);
        intent.putExtra("frame", IconSet1.iconIds[position]);
        intent.putExtra("type", position);
        host.startActivity(intent);
        host.showInterstitial();
    }
}
