/*
 * Measures a view's usable width and height, suspending until both are positive. size() first
 * tries computeSize(); if a side is still unknown, it registers a pre-draw listener that retries
 * on each pass and resumes with the first valid result. Each side comes from the layout params,
 * then the measured size, then the display size for wrap-content. Padding is removed when
 * subtractPadding is set.
 */
package coil.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

interface ViewSizeResolver<out T : View> : SizeResolver {

    val view: T

    val subtractPadding: Boolean

    companion object {

        @JvmName("create")
        operator fun <T : View> invoke(view: T, subtractPadding: Boolean = true): ViewSizeResolver<T> {
            return RealViewSizeResolver(view, subtractPadding)
        }
    }

    // Waits for the next pre-draw pass when the view has not been measured yet.
    override suspend fun size(): Size = computeSize()
        ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                private var isResumed = false

                override fun onPreDraw(): Boolean {
                    val size = computeSize()
                    if (size != null) {
                        removeListenerSafely(viewTreeObserver, this)
                        // Resume only once even if another pre-draw pass arrives.
                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(size)
                        }
                    }
                    // Returning true lets the current draw pass go ahead even while the size is
                    // still unknown.
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Removes the listener if the coroutine is cancelled, so a dropped request stops
            // observing the view.
            continuation.invokeOnCancellation {
                removeListenerSafely(viewTreeObserver, preDrawListener)
            }
        }

    /**
     * Example: a params width of 200 with padding 20 gives 180. MATCH_PARENT (-1) minus padding is
     * negative, so the measured width is used instead. If that is also not positive and the params
     * are not WRAP_CONTENT, -1 marks the side as unknown.
     */
    private fun getDimension(
        paramSize: Int,
        viewSize: Int,
        padding: Int,
        isWidth: Boolean,
    ): Int {
        val params = paramSize - padding
        if (params > 0) return params

        val view = viewSize - padding
        if (view > 0) return view

        // Wrap-content views without a measured size fall back to the display size.
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val metrics = this.view.context.resources.displayMetrics
            return if (isWidth) metrics.widthPixels else metrics.heightPixels
        }

        return -1
    }

    private fun getHeight(): Int {
        val lp = view.layoutParams
        // Missing layout params become -1, which stays non-positive after the padding is
        // subtracted, so the measured height decides.
        return getDimension(
            paramSize = lp?.height ?: -1,
            viewSize = view.height,
            padding = if (subtractPadding) view.paddingTop + view.paddingBottom else 0,
            isWidth = false,
        )
    }

    private fun getWidth(): Int {
        val lp = view.layoutParams
        return getDimension(
            paramSize = lp?.width ?: -1,
            viewSize = view.width,
            padding = if (subtractPadding) view.paddingLeft + view.paddingRight else 0,
            isWidth = true,
        )
    }

    private fun computeSize(): PixelSize? {
        val width = getWidth()
        // Width is checked first; a non-positive width returns null before the height is read, so
        // size() waits.
        if (width <= 0) return null

        val height = getHeight()
        if (height <= 0) return null

        return PixelSize(width, height)
    }

    private fun removeListenerSafely(
        observer: ViewTreeObserver,
        listener: ViewTreeObserver.OnPreDrawListener,
    ) {
        // If the captured observer is no longer alive, the view's current observer is used, since
        // the view may now hold a new one.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
