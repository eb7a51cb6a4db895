/*
 * Resolves to the display's full width and height in pixels, read again on each call.
 */
package coil.size

import android.content.Context

internal data class DisplaySizeResolver(private val context: Context) : SizeResolver {
    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        return PixelSize(metrics.widthPixels, metrics.heightPixels)
    }
}
