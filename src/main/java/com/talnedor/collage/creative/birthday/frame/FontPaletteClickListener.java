package com.talnedor.collage.creative.birthday.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * View ids double as indexes into FrameData.textures, so every palette view id must be a
 * valid index.
 */
class FontPaletteClickListener implements View.OnClickListener {
    final CollageEditorActivity2 outer;

    FontPaletteClickListener(CollageEditorActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // The last palette entry opens a custom color picker instead of a texture
        if (FrameData.textures[v.getId()] == R.drawable.text_font_12) {
            // textureId stays unchanged.
            new AmbilWarnaDialog(outer, Color.RED, true, new CustomColorListener(this)).show();
            return;
        }
        outer.textureId = FrameData.textures[v.getId()];
        outer.collageView.setBackgroundBitmap(outer.createShadow(outer.maskWithTexture(FrameData.textures[v.getId()])));
    }
}
