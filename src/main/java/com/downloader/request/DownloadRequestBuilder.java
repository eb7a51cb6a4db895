/*
 * Holds a download's URL, target directory and file name in package-visible fields; build passes
 * the builder itself to the DownloadRequest constructor.
 */
package com.downloader.request;

/**
 * Collects where to download from and to.
 */
public class DownloadRequestBuilder {

    final String url;
    final String dirPath;
    final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
