package com.downloader.utils;

import android.util.Log;

/**
 * The downloader's log: messages at or above the set level go to Logcat.
 */
public class LogUtils {

    private static int level = Log.WARN;

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void log(int priority, String message) {
        if (priority >= level) {
            Log.println(priority, "PRDownloader", message);
        }
    }
}
