/*
 * Resolves to the fixed size it was built with, returning at once on every call.
 */
package coil.size

internal data class RealSizeResolver(private val size: Size) : SizeResolver {
    override suspend fun size(): Size = size
}
