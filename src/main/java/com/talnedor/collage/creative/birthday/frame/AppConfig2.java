/*
 * Mutable statics read elsewhere: the folder name in AppConfig's paths and the mode
 * CreationsActivity checks.
 */
package com.talnedor.collage.creative.birthday.frame;

/**
 * The app's folder name under dcim/, and the flag a save sets before it opens CreationsActivity.
 */
public class AppConfig2 {
    public static String folderName = "BirthdayFrame";
    // 2: CreationsActivity was opened right after a save.
    public static int creationsMode;
}
