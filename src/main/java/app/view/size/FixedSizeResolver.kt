/*
 * Returns the size given at construction on every call and never measures anything.
 */
package app.view.size

data class FixedSizeResolver(private val size: Size) : SizeResolver {
    override suspend fun size() = size
}
