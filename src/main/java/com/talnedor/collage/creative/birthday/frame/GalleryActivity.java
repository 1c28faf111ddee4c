/*
 * Two-level picker over external storage. onCreate walks the storage tree once, grouping picture
 * files into albums keyed by folder name, sorts the album entries with NameComparator and shows
 * them in a list. openAlbum copies one album's paths into imagePaths and swaps the list for a
 * grid; Back from the grid returns to the list, and a tap in the grid returns the path and closes.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The photo picker: the folders of pictures on external storage, then the pictures of the chosen
 * folder. A picked picture goes back to the caller as the "path" extra with RESULT_OK.
 */
public class GalleryActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * ItemData entries, one per album, in the order the list shows after sorting.
     */
    ArrayList items = new ArrayList();
    /**
     * Paths of the open album, refilled in place by openAlbum so the list object handed to
     * photoAdapter stays the same.
     */
    ArrayList imagePaths = new ArrayList();
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    boolean clickEnabled;
    boolean scrolled;
    ListView listView;
    private GridView gridView;
    private ThumbAdapter albumAdapter;
    private StickerPickerAdapter photoAdapter;
    /**
     * Folder name to the absolute paths of its pictures; folders with one name in different places
     * share a single entry.
     */
    private final HashMap<String, ArrayList<String>> albums = new HashMap<>();

    /** Marks the album at position as the chosen one and scrolls the list to it. */
    static void selectAlbum(GalleryActivity host, int position) {
        // The scroll is posted, so it runs on a later pass of the UI thread, after this call and
        // the notify have returned.
        for (int i = 0; i < host.items.size(); i++) {
            ((ItemData) host.items.get(i)).setSelected(i == position);
        }
        host.albumAdapter.notifyDataSetChanged();
        host.listView.post(new ScrollRunnable(host, position));
    }

    /** Shows the pictures of the album named name in place of the album list. */
    static void openAlbum(GalleryActivity host, String name) {
        host.imagePaths.clear();
        // name must be a key collected by scan; an unknown name gives null and addAll throws.
        host.imagePaths.addAll(host.albums.get(name));
        host.photoAdapter.notifyDataSetChanged();
        host.listView.setVisibility(View.GONE);
        host.gridView.setVisibility(View.VISIBLE);
    }

    /** Collects the picture files below dir by the name of their folder. */
    private void scan(File dir) {
        // listFiles gives null for an unreadable folder, which ends this branch without error.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Dot-prefixed folders are skipped with everything inside them.
                if (!file.getName().startsWith(".")) {
                    scan(file);
                }
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|bmp|webp)")) {
                String album = dir.getName();
                // The first picture met in a folder becomes the album's thumbnail; the listing
                // order decides which.
                if (!albums.containsKey(album)) {
                    albums.put(album, new ArrayList<String>());
                    ItemData item = new ItemData(this);
                    item.name = album;
                    item.setImageUrl("file://" + file.getAbsolutePath());
                    items.add(item);
                }
                albums.get(album).add(file.getAbsolutePath());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes imagePaths, the list photoAdapter was built on.
        setResult(RESULT_OK, new Intent().putExtra("path", (String) imagePaths.get(position)));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (gridView.getVisibility() == View.VISIBLE) {
            gridView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_error).cacheInMemory(true).considerExifParams(true).build();

        // Albums are collected and sorted before the adapters are made, so the list starts full.
        scan(Environment.getExternalStorageDirectory());
        Collections.sort(items, new NameComparator(this));

        listView = (ListView) findViewById(R.id.lv_albums);
        albumAdapter = new ThumbAdapter(this);
        listView.setAdapter(albumAdapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnScrollListener(new ScrollStateListener(this));

        gridView = (GridView) findViewById(R.id.gv_photos);
        photoAdapter = new StickerPickerAdapter(this, this, imagePaths);
        gridView.setAdapter(photoAdapter);
        gridView.setOnItemClickListener(this);
        clickEnabled = true;
    }
}
