package com.talnedor.collage.creative.birthday.frame;

/** A canvas whose items GestureHandler picks, moves, scales and rotates. */
public interface EditableItemHost {
	/** The topmost item at the touch point, or null. */
	Object hitTest(TouchState touch);

	/** Writes the item's centre, scale and angle into the effect. */
	void fillItemState(Object item, StickerEffect effect);

	/** Moves the item to the effect; false if the item refuses it. */
	boolean updateItem(Object item, StickerEffect effect, TouchState touch);

	/** Puts the item (if any) on top and keeps the touch for the guides. */
	void bringToFront(Object item, TouchState touch);

	/** The item was tapped. */
	void onItemTouched(Object item, TouchState touch);
}
