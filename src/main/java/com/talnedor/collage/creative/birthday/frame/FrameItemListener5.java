/*
 * Builds the launch from the tapped position: "type" is the position, "frame" the IconSet3 id
 * there; after starting the editor it calls the host's showInterstitial.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens CollageEditorActivity5 on the tapped frame of FrameGridActivity5's grid.
 */
class FrameItemListener5 implements AdapterView.OnItemClickListener {
	final FrameGridActivity5 host;
	FrameItemListener5(FrameGridActivity5 host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(host, CollageEditorActivity5.class);
		i.putExtra("type", position);
		i.putExtra("frame", IconSet3.iconIds[position]);
		host.startActivity(i);
		host.showInterstitial();
	}
}
