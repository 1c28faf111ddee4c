/*
 * Orders ItemData by name, ignoring case; for example, "apple" sorts before "Banana". A null name
 * or an argument that is not ItemData throws.
 */
package com.talnedor.collage.creative.birthday.frame;

import java.util.Comparator;

class NameComparator implements Comparator {
    final GalleryActivity outer;

    NameComparator(GalleryActivity outer) {
        this.outer = outer;
    }

    public int compareNames(ItemData left, ItemData right) {
        return left.getName().compareToIgnoreCase(right.getName());
    }

    @Override
    public int compare(Object left, Object right) {
        return compareNames((ItemData) left, (ItemData) right);
    }
}
