/*
 * Holds the downloader's HTTP settings, built through the nested Builder, whose defaults are
 * connect and read timeouts of 20000, a "PRDownloader" user agent, a new DefaultHttpClient and the
 * database disabled. The constructor is private, so a config can only come from Builder.build.
 */
package com.downloader;

import com.downloader.httpclient.DefaultHttpClient;
import com.downloader.httpclient.HttpClient;

public class DownloaderConfig {

    /**
     * http client and the timeouts configuration
     */
    private int connectTimeout;
    private int readTimeout;
    private String userAgent;
    private HttpClient httpClient;
    private boolean databaseEnabled;

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isDatabaseEnabled() {
        return databaseEnabled;
    }

    /**
     * Copies each builder value once, so later changes to the builder do not affect a config that
     * was already built.
     */
    private DownloaderConfig(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.userAgent = builder.userAgent;
        this.httpClient = builder.httpClient;
        this.databaseEnabled = builder.databaseEnabled;
    }

    public static class Builder {

        int connectTimeout = 1000 * 20;
        int readTimeout = 1000 * 20;
        String userAgent = "PRDownloader";
        /**
         * Each Builder creates its own client instance.
         */
        HttpClient httpClient = new DefaultHttpClient();
        boolean databaseEnabled = false;

        public DownloaderConfig build() {
            return new DownloaderConfig(this);
        }
    }
}
