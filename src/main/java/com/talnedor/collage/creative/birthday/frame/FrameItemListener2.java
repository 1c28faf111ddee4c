/*
 * Taps in FrameGridActivity2's grid open CollageEditorActivity with the frame id and its position
 * as "type", then the host shows or loads its interstitial.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class FrameItemListener2 implements OnItemClickListener {
	final FrameGridActivity2 host;
	FrameItemListener2(FrameGridActivity2 host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid shows FrameIds2.frameIds in order, so the position gives the tapped frame.
		Intent i = new Intent(host, CollageEditorActivity.class);
		// A position beyond FrameIds2's six entries would throw here, so the grid has to show
		// exactly that array.
		i.putExtra("frame", FrameIds2.frameIds[position]);
		i.putExtra("type", position);
		host.startActivity(i);
		host.showInterstitial();
	}
}
