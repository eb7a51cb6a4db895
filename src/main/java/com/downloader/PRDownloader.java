package com.downloader;

import android.content.Context;

import com.downloader.internal.ComponentHolder;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.request.DownloadRequestBuilder;
import com.downloader.utils.LogUtils;

/**
 * Holds no state of its own; every call is passed on to other classes.
 */
public class PRDownloader {

    /**
     * @param level log level
     */
    public static void setLogLevel(int level){
        LogUtils.setLevel(level);
    }

    /**
     * Method to add new download request
     */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName){
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /**
     * Initializes with the default configuration.
     *
     * @param context context
     */
    public static void initialize(Context context) {
        // Builder defaults are 20000 for both timeouts, user agent "PRDownloader", a new
        // DefaultHttpClient and the database turned off.
        DownloaderConfig config = DownloaderConfig.newBuilder().build();
        initializeWithConfig(context, config);
    }

    /**
     * @param context context
     * @param config  information about http client and related configs
     */
    public static void initializeWithConfig(Context context, DownloaderConfig config) {
        ComponentHolder.getInstance().init(context, config);
        DownloadRequestQueue.initialize();
    }
}
