/*
 * Reads the display size in pixels from the resource display metrics, height first.
 */
package com.dordavo.utils

import android.content.Context

object ScreenUtils {
    /** [0] height, [1] width, in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray {
        val metrics = context.resources.displayMetrics
        return intArrayOf(metrics.heightPixels, metrics.widthPixels)
    }
}
