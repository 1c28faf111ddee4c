package com.talnedor.collage.creative.birthday.frame;

/**
 * What an editor hears from its frame strip and from the adapters of its emoji and text dialogs.
 */
public interface FrameSelectionListener {
	/** A frame of the strip was tapped: its drawable id. */
	void onFrameChanged(int frameId);

	/** A font was tapped: its asset path ("fonts/..."). */
	void onFontSelected(Object fontPath);

	/** An emoji was tapped: its drawable id. */
	void onEmojiSelected(int emojiId);

	/** A text colour was tapped. */
	void onTextColorSelected(int color);

	/** A text background colour was tapped. */
	void onBackgroundColorSelected(int color);
}
