/*
 * Runs downloads on a shared pool of three threads. Each run connects through its own HttpClient
 * clone and streams the body into a ".temp" file beside the target. The temp file is then renamed
 * onto the target. Success or an Error is always reported through request.onResult, and the client
 * is closed on every path.
 */
package com.downloader.internal;

import android.util.Log;

import com.downloader.DownloaderConfig;
import com.downloader.Error;
import com.downloader.httpclient.HttpClient;
import com.downloader.request.DownloadRequest;
import com.downloader.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The download queue: runs each request on a background thread and writes the body to its file.
 */
public class DownloadRequestQueue {

    private static ExecutorService executor;

    public static synchronized void initialize() {
        if (executor == null) {
            // At most three downloads run at once; further requests wait in the executor's queue.
            executor = Executors.newFixedThreadPool(3);
        }
    }

    public static void addRequest(DownloadRequest request) {
        // Creates the pool on first use, so callers need no separate setup.
        initialize();
        executor.execute(() -> run(request));
    }

    private static void run(DownloadRequest request) {
        request.onStart();
        DownloaderConfig config = ComponentHolder.getInstance().getConfig();
        // A clone per run keeps concurrent downloads from sharing one connection.
        HttpClient client = config.getHttpClient().clone();
        File file = request.getFile();
        // e.g. a target of bg.png is written as bg.png.temp, so the target is never left
        // half-written.
        File temp = new File(file.getPath() + ".temp");
        try {
            client.connect(request.getUrl(), config);
            int code = client.getResponseCode();
            // Codes of 400 and above become a server Error with the URL as its message, e.g. 404
            // prints "server error 404: " and the URL; the finally block still closes the client.
            if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                request.onResult(new Error(true, code, request.getUrl()));
                return;
            }
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (InputStream in = client.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // The old file is removed only after the body is fully written.
            if (file.exists()) {
                file.delete();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            request.onResult(null);
        } catch (IOException e) {
            // Drops a partial temp file so a failed download leaves nothing behind.
            temp.delete();
            LogUtils.log(Log.WARN, "download failed: " + e);
            request.onResult(new Error(false, 0, e.toString()));
        } finally {
            client.close();
        }
    }
}
