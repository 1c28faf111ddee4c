/*
 * Handles taps in FrameGridActivity1's grid by starting BirthdayCollageActivity on the tapped
 * frame, then asking the host to show or load an interstitial.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class FrameItemListener1 implements OnItemClickListener {
	final FrameGridActivity1 host;
	FrameItemListener1(FrameGridActivity1 host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the editor on the tapped frame of the grid's array.
		Intent i = new Intent(host, BirthdayCollageActivity.class);
		i.putExtra("frame", FrameIds1.frameIds[position]);
		// The position is also the frame's index in FrameIds1, the index whose parity gives its
		// slots in FrameData.
		i.putExtra("type", position);
		host.startActivity(i);
		host.showInterstitial();
	}
}
