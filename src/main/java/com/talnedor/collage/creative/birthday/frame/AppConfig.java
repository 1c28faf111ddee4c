/*
 * Static settings shared across screens: where the app's pictures and temporary files live, one
 * flag, and a check for a connected network.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

/**
 * App-wide settings: the network check, the work and temp folders, and the editor-started flag.
 */
public class AppConfig {
    public static boolean editorOpened;
    /**
     * Built once when the class loads, from the storage root, "/dcim/" and AppConfig2.folderName;
     * changing folderName later changes neither this path nor tempDirPath.
     */
    public static String workDirPath = Environment.getExternalStorageDirectory() + "/dcim/"
            + AppConfig2.folderName;
    // Flip tasks write here; each editor deletes it when it closes.
    public static String tempDirPath = workDirPath + "/temp";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the manager returns null, which counts as offline.
        return info != null && info.isConnected();
    }
}
