/*
 * Tap handler for FrameGridActivity4's grid: starts the editor on the IconSet2 frame at the tapped
 * position, then lets the host show or load its interstitial.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class FrameItemListener4 implements OnItemClickListener {
	final FrameGridActivity4 host;
	FrameItemListener4(FrameGridActivity4 host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens CollageEditorActivity3 on the tapped frame; its frame strip shows the same
		// IconSet2 frames, and "type" is the frame's place in them.
		Intent i = new Intent(host, CollageEditorActivity3.class);
		// The position must lie within IconSet2.iconIds, or this lookup throws before anything
		// starts.
		i.putExtra("frame", IconSet2.iconIds[position]);
		i.putExtra("type", position);
		host.startActivity(i);
		host.showInterstitial();
	}
}
