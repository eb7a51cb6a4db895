package com.zalvitra.util

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

object UriFileCopier {
    private fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(8192)
        var bytesRead: Int
        // read returns -1 at end of stream, which ends the loop; only the bytes read are written.
        while (input.read(buffer).also { bytesRead = it } > 0) {
            output.write(buffer, 0, bytesRead)
        }
    }

    @JvmStatic
    fun copyUriToFile(context: Context, contentUri: Uri, destFile: File): File {
        try {
            FileOutputStream(destFile).use { output ->
                val input = context.contentResolver.openInputStream(contentUri)
                // A null stream leaves destFile empty, and the file is still returned.
                input?.use {
                    copyStream(it, output)
                }
                output.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed copy reaches the caller instead of passing its partial file off as done.
            throw e
        }
        return destFile
    }
}
