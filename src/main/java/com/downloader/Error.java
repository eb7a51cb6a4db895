package com.downloader;

/**
 * Why a download failed: the server answered with an error code, or the connection or the file
 * write failed.
 */
public class Error {

    private final boolean isServerError;
    private final int responseCode;
    private final String message;

    public Error(boolean isServerError, int responseCode, String message) {
        this.isServerError = isServerError;
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return (isServerError ? "server error " + responseCode : "connection error") + ": " + message;
    }
}
