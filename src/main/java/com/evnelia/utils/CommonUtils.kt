/*
 * Small internal helpers for looking up a MIME type from a URL's extension, logging under one
 * fixed tag, toggling view visibility and guarding navigation calls to fragments that are added.
 */
package com.evnelia.utils

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Returns null when no extension can be taken from the string or MimeTypeMap does not know it; a
 * path ending in .mp3 gives "mp3" and then "audio/mpeg".
 */
internal fun String.getMimeType(): String? = MimeTypeMap.getFileExtensionFromUrl(this)?.let { extension ->
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) }

@SuppressLint("LogNotTimber")
internal fun logMessage(message: String, isError: Boolean = false) {
    if (isError)
        Log.e("myApp", message)
    else
        Log.d("myApp", message)
}

internal fun View.show() {
    visibility = View.VISIBLE
}

internal fun View.hide() {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = View.GONE
}

/**
 * A fragment that is not added gets null instead of reaching findNavController.
 */
internal fun Fragment.findNavControllerOrNull() = if (isAdded) findNavController() else null

internal fun Fragment.runIfDestination(@IdRes destinationId: Int, runSafely: () -> Unit) {
    // The block runs only when the current destination matches; a missing controller or
    // destination skips it.
    if (findNavControllerOrNull()?.currentDestination?.id == destinationId) runSafely()
}
