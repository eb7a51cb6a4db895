/*
 * Holds the view and padding flag; all measuring comes from the default methods of
 * ViewSizeResolver.
 */
package coil.size

import android.view.View

internal data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewSizeResolver<T>
