/*
 * Static settings shared by the screens and the app-list task. The sizes are read from the system
 * resources when the class is first used, so later rotation does not change them.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.res.Resources;

/**
 * The display's size, read once before any screen, and the promoted-apps list's settings.
 */
public class ScreenDimens {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    // Where AppListTask fetches the promoted apps from; runs point it at the local stand-in.
    public static String appListUrl = "http://collage-studio.example/apps.json";
    // This app's entry as the list names it, and what is shown for it instead.
    public static String ownAppLink = "https://play.google.com/store/apps/details?id=com.talnedor.collage.creative.birthday.frame";
    public static String ownStoreUrl = "market://details?id=com.talnedor.collage.creative.birthday.frame";
    public static String ownIconUrl = "drawable://" + R.drawable.ic_launcher;
}
