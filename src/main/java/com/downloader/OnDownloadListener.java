package com.downloader;

/**
 * Told on the main thread when a download has finished or failed.
 */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
