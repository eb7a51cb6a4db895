/*
 * Defines a suspending size lookup, with a factory that wraps a fixed Size.
 */
package coil.size

import androidx.annotation.MainThread

interface SizeResolver {

    @MainThread
    suspend fun size(): Size

    companion object {

        @JvmName("create")
        operator fun invoke(size: Size): SizeResolver = RealSizeResolver(size)
    }
}
