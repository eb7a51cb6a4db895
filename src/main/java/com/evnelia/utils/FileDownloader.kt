/*
 * Downloads audio with PRDownloader into the app cache or a storage directory and hands the
 * resulting absolute path to a callback. Each download method picks a directory and file name,
 * then starts the request with a listener that rebuilds the same path on completion. On failure
 * the error is only logged and the callback is never called.
 */
package com.evnelia.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import java.io.File

object FileDownloader {

    /**
     * The path is rebuilt from the same directory, name and extension the request used, so "bell"
     * and "mp3" give dir + "/bell.mp3".
     */
    class AudioFileListener(private val absolutePath: String, private val fileName: String, private val fileExtension: String, private val downloadCompleted: (path: String) -> Unit) :
        OnDownloadListener {
        override fun onDownloadComplete() {
            val path: String = absolutePath + File.separator + fileName + "." + fileExtension
            downloadCompleted(path)
        }

        /**
         * Only logs the error; downloadCompleted is not invoked, so callers get no signal of
         * failure.
         */
        override fun onError(error: Error?) {
            logMessage("error in sharing file error:$error", true)
        }
    }

    class CacheShareListener(private val context: Context, private val extension: String?, private val downloadCompleted: (path: String) -> Unit) : OnDownloadListener {
        override fun onDownloadComplete() {
            // Must match the fixed file name given in downloadTempRingtone, which is reused for
            // every temporary download.
            val path = context.cacheDir.absolutePath + File.separator + "temp_ringtone." + extension
            logMessage("share path:$path")
            downloadCompleted(path)
        }

        override fun onError(error: Error?) {
            logMessage("error in sharing file error:$error", true)
        }
    }

    fun downloadTempRingtone(context: Context, downloadUrl: String, downloadCompleted: (path: String) -> Unit) {
        // The extension comes from the MIME subtype rather than the URL itself, so "audio/mpeg"
        // yields "mpeg".
        val extension = downloadUrl.getMimeType()?.substringAfterLast("/")
        PRDownloader.download(downloadUrl, context.cacheDir.absolutePath, "temp_ringtone.$extension")
            .build()
            .start(CacheShareListener(context, extension, downloadCompleted))
    }

    fun downloadAudioFile(context: Context, downloadUrl: String, fileName: String, fileExtension: String, downloadCompleted: (path: String) -> Unit) {
        // From Android 10 (Q) on, the file goes to the app-private files directory, and earlier
        // versions use the shared external storage root.
        val absolutePath: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.filesDir.absolutePath
        } else {
            Environment.getExternalStorageDirectory().absolutePath
        }
        logMessage("downloadAudioFile dirPath:$absolutePath")
        PRDownloader.download(downloadUrl, absolutePath, "$fileName.$fileExtension")
            .build().start(AudioFileListener(absolutePath, fileName, fileExtension, downloadCompleted))
    }
}
