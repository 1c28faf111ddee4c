/*
 * Holds the thumbnail, label and container views of one ThumbAdapter row, along with a reference
 * to that adapter.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
    final ThumbAdapter owner;
    ViewHolder(ThumbAdapter owner)
    {
        this.owner=owner;
    }
    public ImageView thumb;
    public TextView label;
    public LinearLayout container;
}
