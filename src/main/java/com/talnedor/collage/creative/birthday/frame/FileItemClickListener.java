/*
 * Opens PhotoEditorActivity for the tapped gallery entry. It reads the ImageItem path at the
 * clicked position in owner.items and passes it both through the static
 * PhotoEditorActivity.imagePath and the "imgPath" intent extra. It then starts the editor and
 * calls finishAfterLaunch on the gallery.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.shape.collage.model.ImageItem;

class FileItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryActivity2 owner;
    FileItemClickListener(GalleryActivity2 owner)
    {
        this.owner=owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        final Intent intent = new Intent(owner, PhotoEditorActivity.class);
        PhotoEditorActivity.imagePath=((ImageItem) owner.items.get(position)).getPath();
        intent.putExtra("imgPath", ((ImageItem) owner.items.get(position)).getPath());
        owner.startActivity(intent);
        owner.finishAfterLaunch();
    }
}
