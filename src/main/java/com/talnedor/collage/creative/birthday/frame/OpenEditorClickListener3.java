package com.talnedor.collage.creative.birthday.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Dismisses the dialog and opens EffectActivity for the sticker's image, passing its path as the
 * "inputpath" extra. Request code 101 identifies the returning result. An interstitial ad is shown
 * straight after the launch.
 */
class OpenEditorClickListener3 implements View.OnClickListener {
	/**
	 * This item must be a StickerItem, because onClick casts it to read getImagePath.
	 */
	private final Object item;
	private final Dialog dialog;
	final CollageEditorActivity5 editor;

	OpenEditorClickListener3(CollageEditorActivity5 editor, Dialog dialog,
			Object item) {
		this.editor = editor;
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		Intent intent = new Intent(editor, EffectActivity.class);
		intent.putExtra("inputpath",
				((StickerItem) this.item).getImagePath());
		editor.startActivityForResult(intent, 101);
		editor.showInterstitialAd();
	}
}
