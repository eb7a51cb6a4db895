package com.downloader;

/**
 * Receives the start and the result of a download.
 */
public interface DownloadCallback {

    void onStart();

    void onResult(Error error);
}
