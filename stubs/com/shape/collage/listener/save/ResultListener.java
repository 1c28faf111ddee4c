// Stand-in for com.shape.collage's ResultListener (the collage library is not to be had): told where
// SaveTask wrote its picture.
package com.shape.collage.listener.save;

public interface ResultListener {
    void returnSavePath(String path);
}
