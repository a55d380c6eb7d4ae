package font.typeface

/** Stores a successful typeface result in the cache, or removes the key when loading failed. */
internal class TypefaceResultCallback(
    private val holder: TypefaceCacheEntry,
    private val key: TypefaceCacheKey
) : (FontResult) -> Unit {
    override fun invoke(finalResult: FontResult) {
        // Cache updates run under the holder's lock, so concurrent callbacks never interleave a
        // put with a remove.
        synchronized(holder.lock) {
            if (finalResult.isSuccess) {
                holder.cache.put(key, finalResult)
            } else {
                // no result in cache if fail to load
                holder.cache.remove(key)
            }
        }
    }
}
