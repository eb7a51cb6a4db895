package com.downloader;

/**
 * Told on the main thread when a download starts.
 */
public interface OnStartOrResumeListener {

    void onStartOrResume();
}
