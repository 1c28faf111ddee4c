/*
 * Callback that reports a selected object, its TouchState and an int selection type.
 */
package com.talnedor.collage.creative.birthday.frame;

public interface ObjectIndexCallbackD {

    void onItemSelected(Object selectedItem, TouchState touchState, int selectionType);
}
