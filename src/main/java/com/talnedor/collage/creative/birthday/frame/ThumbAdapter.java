/*
 * Reads GalleryActivity's items list directly, so the list and this adapter change together. Each
 * row shows an ItemData's name, a background for the chosen one, and its image through the
 * activity's loader and options.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The photo picker's album list: each album's first picture and its name; the chosen album is
 * marked.
 */
class ThumbAdapter extends BaseAdapter {
    final GalleryActivity host;

    ThumbAdapter(GalleryActivity host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        // Counts the host's list on every call; after changing the list, the host must notify the
        // adapter for the grid to update.
        return host.items.size();
    }

    @Override
    public Object getItem(int position) {
        return host.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(host).inflate(R.layout.row_album, parent, false);
            // The holder keeps the row's views in the view's tag, so findViewById runs only when a
            // row is inflated.
            holder = new ViewHolder(this);
            holder.container = (LinearLayout) view;
            holder.thumb = (ImageView) view.findViewById(R.id.album_thumb);
            holder.label = (TextView) view.findViewById(R.id.album_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ItemData item = (ItemData) host.items.get(position);
        holder.label.setText(item.getName());
        // Resource 0 clears the background, so a recycled row does not keep another row's mark.
        holder.container.setBackgroundResource(item.isSelected() ? R.color.album_selected : 0);
        host.imageLoader.displayImage(item.getImageUrl(), holder.thumb, host.displayOptions,
                new FrameLoadListener(this));
        return view;
    }
}
