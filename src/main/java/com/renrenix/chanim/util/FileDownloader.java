/*
 * Copies a remote url or a content uri into a local file off the main thread and reports the
 * outcome on the main thread. Callers set the start and result callbacks, then call start, which
 * posts the start callback to the main looper and runs download on the shared AsyncTask thread
 * pool. download posts a true or false result back through the same handler. A static helper
 * separately copies one local file to another with file channels.
 */
package com.renrenix.chanim.util;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;
import androidx.core.util.Consumer;

import com.zalvitra.util.UriFileCopier;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.channels.FileChannel;

public class FileDownloader {

    /**
     * An async handler's messages are not held back by synchronization barriers, so callbacks
     * reach the main thread without waiting on layout passes.
     */
    private final Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    /**
     * Must be set before start, because onSuccess and onFailure call it without a null check.
     */
    private Consumer<Boolean> resultCallback;
    private Runnable startCallback;

    private void onSuccess() {
        resultCallback.accept(true);
    }

    private void onFailure() {
        resultCallback.accept(false);
    }

    private void download(File outputFile, String url, Activity activity) {
        try {
            if (!outputFile.getParentFile().exists()) {
                outputFile.getParentFile().mkdirs();
            }
            // The FileOutputStream below truncates any existing content, so an old file is
            // overwritten rather than appended to.
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }
            if (!url.contains("content://")) {
                try (InputStream in = new URL(url).openStream();
                     DataInputStream dis = new DataInputStream(in);
                     FileOutputStream fos = new FileOutputStream(outputFile)) {
                    byte[] buffer = new byte[1024];
                    int length;

                    // read returns -1 at end of stream; the loop also stops on 0, which a blocking
                    // read gives only for a zero-length buffer.
                    while ((length = dis.read(buffer)) > 0) {
                        fos.write(buffer, 0, length);
                    }
                }
            } else {
                UriFileCopier.copyUriToFile(activity, Uri.parse(url), outputFile);
            }
            // Success is posted only after try-with-resources has closed the streams, so the file
            // is complete when the callback runs.
            mainHandler.post(this::onSuccess);
        } catch (Throwable throwable) {
            System.out.println();
            mainHandler.post(this::onFailure);
        }
    }

    public static void copyFile(File src, File dest) {
        try {
            if (!dest.getParentFile().exists()) {
                dest.getParentFile().mkdirs();
            }
            if (!dest.exists()) {
                dest.createNewFile();
            }
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            try {
                inChannel = new FileInputStream(src).getChannel();
                outChannel = new FileOutputStream(dest).getChannel();
                // transferFrom writes inChannel.size() bytes at position 0 of dest, and the
                // finally block closes both channels even when the transfer throws.
                outChannel.transferFrom(inChannel, 0, inChannel.size());
            } finally {
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public FileDownloader setResultCallback(Consumer<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    public FileDownloader setStartCallback(Runnable startCallback) {
        this.startCallback = startCallback;
        return this;
    }

    /**
     * start returns at once; the start callback runs before the result because it is posted first
     * to the same looper.
     */
    public void start(Activity activity, String url, File outputFile) {
        mainHandler.post(startCallback);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> download(outputFile, url, activity));
    }

}
