/*
 * Tap handler for FrameGridActivity7, launching with the IconSet5 id at the tapped position, then
 * showInterstitial; IconSet5 is also the array FrameData.frameIds points to.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class FrameItemListener7 implements OnItemClickListener {
	final FrameGridActivity7 host;
	FrameItemListener7(FrameGridActivity7 host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens CollageEditorActivity4 on the tapped frame; its frame strip shows the same
		// IconSet5 frames, and "type" is the frame's place in them.
		Intent i = new Intent(host, CollageEditorActivity4.class);
		i.putExtra("frame", IconSet5.iconIds[position]);
		i.putExtra("type", position);
		host.startActivity(i);
		host.showInterstitial();
	}
}
