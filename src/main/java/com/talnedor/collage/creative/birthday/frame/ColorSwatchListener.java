package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorSwatchListener implements View.OnClickListener {
	final CollageEditorActivity4 host;

	ColorSwatchListener(CollageEditorActivity4 collageeditoractivity4) {
		this.host = collageeditoractivity4;
	}

	public void onClick(View view) {
		// This swatch opens the color picker dialog instead of applying a texture
		if (FrameData.textures[view.getId()] == R.drawable.text_font_12) {
			// The picker starts at opaque red.
			final AmbilWarnaDialog textColor = new AmbilWarnaDialog(host, Color.RED, true,
					new FontColorListener(this));
			textColor.show();
		} else {
			// textureId is updated before the sticker bitmap is rebuilt from that texture.
			host.textureId = FrameData.textures[view.getId()];
			host.stickerView.setOverlayBitmap(host
					.applyBlurShadow(host
							.buildTexturedBitmap(FrameData.textures[view
									.getId()])));
		}
	}
}
