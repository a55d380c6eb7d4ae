/*
 * LruCache of CachedBitmap values weighed by their byteSize, so capacity is counted in bytes,
 * which reports every departing entry to its parent LruBitmapCache.
 */
package bitmapcache;

import androidx.collection.LruCache;

public final class SizedLruCache extends LruCache<BitmapCache.CacheKey, LruBitmapCache.CachedBitmap> {

  public final LruBitmapCache parent;

  public SizedLruCache(int maxSize, LruBitmapCache parent) {
    super(maxSize);
    this.parent = parent;
  }

  // Removed entries are passed on to the parent's delegate cache
  @Override public final void entryRemoved(boolean evicted, BitmapCache.CacheKey key,
      LruBitmapCache.CachedBitmap oldValue, LruBitmapCache.CachedBitmap newValue) {
    // Runs for evictions, explicit removes and replacements alike, since evicted and newValue are
    // ignored; on a replacement the old bitmap still goes to the delegate.
    parent.delegate.put(key, oldValue.bitmap, oldValue.extras, oldValue.byteSize);
  }

  @Override public final int sizeOf(
      BitmapCache.CacheKey key, LruBitmapCache.CachedBitmap value) {
    return value.byteSize;
  }
}
