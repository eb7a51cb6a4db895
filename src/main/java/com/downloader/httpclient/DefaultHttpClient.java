/*
 * Implements HttpClient with one HttpURLConnection per instance. connect opens it with the
 * timeouts and user agent from the config. The other methods read from that connection, so connect
 * must be called first.
 */
package com.downloader.httpclient;

import com.downloader.DownloaderConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HttpClient over HttpURLConnection.
 */
public class DefaultHttpClient implements HttpClient {

    private HttpURLConnection connection;

    @Override
    public HttpClient clone() {
        // Returns a fresh instance with no connection, so each download holds its own.
        return new DefaultHttpClient();
    }

    @Override
    public void connect(String url, DownloaderConfig config) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(config.getConnectTimeout());
        connection.setReadTimeout(config.getReadTimeout());
        connection.setRequestProperty("User-Agent", config.getUserAgent());
        // Failures to reach the host surface here as IOException.
        connection.connect();
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public void close() {
        // Does nothing if connect never assigned a connection.
        if (connection != null) {
            connection.disconnect();
        }
    }
}
