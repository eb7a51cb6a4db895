package com.downloader.internal;

import android.content.Context;

import com.downloader.DownloaderConfig;

/**
 * Holds the configuration set by PRDownloader.initialize; the defaults until then.
 */
public class a_2 {

    private static final a_2 INSTANCE = new a_2();
    private DownloaderConfig config;

    public static a_2 d() {
        return INSTANCE;
    }

    public synchronized void g(Context context, DownloaderConfig config) {
        this.config = config;
    }

    public synchronized DownloaderConfig a() {
        if (config == null) {
            config = DownloaderConfig.newBuilder().build();
        }
        return config;
    }
}
