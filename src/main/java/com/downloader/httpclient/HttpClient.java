package com.downloader.httpclient;

import com.downloader.DownloaderConfig;

import java.io.IOException;
import java.io.InputStream;

/**
 * The connection one download reads from; clone() gives each download its own.
 */
public interface HttpClient extends Cloneable {

    HttpClient clone();

    void connect(String url, DownloaderConfig config) throws IOException;

    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;

    void close();
}
