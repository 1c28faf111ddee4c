// Stand-in for com.shape.collage's ImageItem (the collage library is not to be had): one picture file.
package com.shape.collage.model;

public class ImageItem {
    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
