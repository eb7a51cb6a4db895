/*
 * Fetches a URL or copies a content URI into a local file on a pool thread, then reports the
 * outcome on the main thread. Callers set the callbacks, then call start. Start posts the start
 * callback to the main looper and queues download. Download posts true or false to the result
 * callback. copyFile is a separate static channel-based copy with no callbacks.
 */
package com.zalvitra.util;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;
import androidx.core.util.Consumer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.channels.FileChannel;

public class FileDownloader {

  private final Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());

  /**
   * Must be set before start, because the notify methods call it without a null check.
   */
  private Consumer<Boolean> resultCallback;
  private Runnable startCallback;

  public FileDownloader() {
  }

  private void notifySuccess() {
    resultCallback.accept(true);
  }

  private void notifyFailure() {
    resultCallback.accept(false);
  }

  // Runs on a background thread; content:// URIs are copied, anything else is fetched as a URL.
  private void download(File dest, String url, Activity activity) {
    try {
      // The parent directories and an empty target file are created before any data is read.
      if (!dest.getParentFile().exists()) {
        dest.getParentFile().mkdirs();
      }

      if (!dest.exists()) {
        dest.createNewFile();
      }

      if (!url.contains("content://")) {
        URL aURL = new URL(url);

        // The streams are closed on success and on failure, which also releases the connection.
        try (InputStream is = aURL.openStream();
             DataInputStream dis = new DataInputStream(is);
             FileOutputStream fos = new FileOutputStream(dest)) {
          byte[] buffer = new byte[1024];
          int length;

          while ((length = dis.read(buffer)) > 0) {
            fos.write(buffer, 0, length);
          }
        }
      } else {
        UriFileCopier.copyUriToFile(activity, Uri.parse(url), dest);
      }

      // Posting keeps both callbacks on the main thread, not the pool thread.
      mainHandler.post(() -> notifySuccess());
    } catch (Throwable e) {
      System.out.println();
      // A partial file would pass for a finished download on the next open.
      dest.delete();
      mainHandler.post(() -> notifyFailure());
    }
  }

  public static void copyFile(File src, File dst) {
    try {
      if (!dst.getParentFile().exists()) {
        dst.getParentFile().mkdirs();
      }
      if (!dst.exists()) {
        dst.createNewFile();
      }

      FileChannel inChannel = null, outChannel = null;
      try {
        inChannel = new FileInputStream(src).getChannel();
        outChannel = new FileOutputStream(dst).getChannel();
        // FileOutputStream truncates dst on open, so copying a shorter src leaves no old tail
        // bytes.
        outChannel.transferFrom(inChannel, 0, inChannel.size());
      } finally {
        if (inChannel != null)
          inChannel.close();
        if (outChannel != null)
          outChannel.close();
      }
    } catch (Throwable e) {
      // Failures are only printed, and the caller gets no signal.
      e.printStackTrace();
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

  public void start(Activity activity, String resource, File dest) {
    // Both posts go to the same main-looper queue without delay, so the start callback runs before
    // the result callback.
    mainHandler.post(startCallback);

    AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> download(dest, resource, activity));
  }
}
