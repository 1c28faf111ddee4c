/*
 * Callback interface with one method taking a path string.
 */
package com.talnedor.collage.creative.birthday.frame;

public interface PathCallback {
	void onPathChosen(String str);
}
