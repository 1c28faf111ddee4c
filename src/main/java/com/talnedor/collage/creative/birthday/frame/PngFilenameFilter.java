/*
 * FilenameFilter that accepts a file when its lowercased name ends in ".png", so "Photo.PNG"
 * passes and "photo.jpg" is rejected.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFilenameFilter implements FilenameFilter {
    final GalleryActivity2 owner;
    PngFilenameFilter(GalleryActivity2 owner)
    {
        this.owner=owner;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public boolean accept(File dir, String filename) {

        return filename.toLowerCase().endsWith(".png");
    }
}
