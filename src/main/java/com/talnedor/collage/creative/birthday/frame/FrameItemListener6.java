/*
 * Builds the launch from the tapped position: "type" is the position, "frame" the IconSet4 id
 * there; after the editor starts the host's showInterstitial runs.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens TextEditorActivity on the tapped frame of FrameGridActivity6's grid.
 */
class FrameItemListener6 implements AdapterView.OnItemClickListener {
	final FrameGridActivity6 host;
	FrameItemListener6(FrameGridActivity6 host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(host, TextEditorActivity.class);
		i.putExtra("type", position);
		i.putExtra("frame", IconSet4.iconIds[position]);
		host.startActivity(i);
		host.showInterstitial();
	}
}
