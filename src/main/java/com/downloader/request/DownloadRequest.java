/*
 * Represents one download, built from a builder with a URL, a folder and a file name. start stores
 * the result listener and queues the request. The queue calls onStart and onResult from a worker
 * thread, and both post to the main thread before calling the listeners.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.DownloadCallback;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.internal.DownloadRequestQueue;

import java.io.File;

/**
 * One download: run on the queue's thread, its listeners told on the main thread.
 */
public class DownloadRequest implements DownloadCallback {

    private final String url;
    private final String dirPath;
    private final String fileName;
    /**
     * Listener calls go through this handler, so they run on the main thread in posting order.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        // Built fresh on each call from the folder and file name.
        return new File(dirPath, fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public void start(OnDownloadListener listener) {
        // Set before queueing, since the worker may report a result at any time after addRequest.
        this.onDownloadListener = listener;
        DownloadRequestQueue.addRequest(this);
    }

    @Override
    public void onStart() {
        mainHandler.post(() -> {
            // The listener is read when the posted task runs, not when onStart is called.
            if (onStartOrResumeListener != null) {
                onStartOrResumeListener.onStartOrResume();
            }
        });
    }

    @Override
    public void onResult(Error error) {
        // A null error means success; any Error goes to onError. With no listener, the result is
        // dropped.
        mainHandler.post(() -> {
            if (onDownloadListener == null) {
                return;
            }
            if (error == null) {
                onDownloadListener.onDownloadComplete();
            } else {
                onDownloadListener.onError(error);
            }
        });
    }
}
