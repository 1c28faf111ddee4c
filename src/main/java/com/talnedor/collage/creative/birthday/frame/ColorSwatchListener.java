package com.talnedor.collage.creative.birthday.frame;

import android.view.View;

class ColorSwatchListener implements View.OnClickListener {
	final CollageEditorActivity4 host;

	ColorSwatchListener(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void onClick(View view) {
		// This swatch opens the color picker dialog instead of applying a texture
		if (FrameData.textureIds[view.getId()] == R.drawable.text_font_12) {
			// The picker starts at opaque red, 0xffff0000 in ARGB.
			final yuku.ambilwarna.a textColor = new yuku.ambilwarna.a(host, 0xffff0000, true,
					new FontColorListener(this));
			textColor.d();
		} else {
			// textureId is updated before the sticker bitmap is rebuilt from that texture.
			host.textureId = FrameData.textureIds[view.getId()];
			host.stickerView.setStickerBitmap(host
					.applyBlurShadow(host
							.buildTexturedBitmap(FrameData.textureIds[view
									.getId()])));
		}
	}
}
