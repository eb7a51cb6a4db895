// Stand-in for the maker's utility library (not served): the file extension of a content URI.
package com.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

object FileUtils {
    fun getExtensionFromUri(context: Context, uri: Uri): String? =
        context.contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString()).takeIf { it.isNotEmpty() }
}
