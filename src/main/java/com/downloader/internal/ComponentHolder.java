/*
 * Keeps a single process-wide holder for the downloader configuration. init stores a config, and
 * getConfig falls back to a default one.
 */
package com.downloader.internal;

import android.content.Context;

import com.downloader.DownloaderConfig;

/**
 * Holds the configuration set by PRDownloader.initialize; the defaults until then.
 */
public class ComponentHolder {

    private static final ComponentHolder INSTANCE = new ComponentHolder();
    private DownloaderConfig config;

    public static ComponentHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, DownloaderConfig config) {
        this.config = config;
    }

    public synchronized DownloaderConfig getConfig() {
        if (config == null) {
            // Built lazily on the first read; synchronization ensures every queue thread sees the
            // same instance.
            config = DownloaderConfig.newBuilder().build();
        }
        return config;
    }
}
