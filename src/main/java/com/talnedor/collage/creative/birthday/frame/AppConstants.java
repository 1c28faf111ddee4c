/*
 * One static name, set by a save and read by CreationsActivity to build the saved file's path.
 */
package com.talnedor.collage.creative.birthday.frame;

/**
 * The name of the picture the last save wrote, without its extension.
 */
public class AppConstants {
    public static String fileName;
}
