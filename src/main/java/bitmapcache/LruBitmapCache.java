/*
 * Keeps bitmaps in a byte-bounded SizedLruCache and hands everything that leaves it to a
 * SizedBitmapCache delegate. put measures the bitmap with BitmapSizes.sizeOf and stores it in the
 * LRU when it fits. Entries later evicted, replaced or removed reach the delegate through
 * SizedLruCache.entryRemoved. get reads only the LRU and never asks the delegate, and trimMemory
 * shrinks the LRU, which pushes the dropped entries down to the delegate as well.
 */
package bitmapcache;

import static android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN;

import android.graphics.Bitmap;

import java.util.Map;

import util.BitmapSizes;

public final class LruBitmapCache implements TrimmableBitmapCache {

  public final SizedBitmapCache delegate;
  public final SizedLruCache lru;

  public LruBitmapCache(int memSizeBytes, SizedBitmapCache delegate) {
    this.delegate = delegate;

    // The LRU keeps this instance as its parent and reads parent.delegate on every removal, so its
    // capacity of memSizeBytes is counted in bytes.
    lru = new SizedLruCache(memSizeBytes, this);
  }

  @Override public void trimMemory(int level) {
    // With Android trim levels, 40 (BACKGROUND) and above empty the LRU; 10 (RUNNING_LOW) through
    // 19 halve the bytes in use, e.g. 8 MB trims to 4 MB; 20 (UI_HIDDEN) to 39, and anything under
    // 10, change nothing.
    if (level >= TRIM_MEMORY_BACKGROUND) {
      lru.evictAll();
    } else if (TRIM_MEMORY_RUNNING_LOW <= level && level < TRIM_MEMORY_UI_HIDDEN) {
      // clears half of cache size
      lru.trimToSize(lru.size() / 2);
    }
  }

  @Override public BitmapCache.CacheResult get(BitmapCache.CacheKey key) {
    CachedBitmap cachedBitmap = lru.get(key);

    if (cachedBitmap != null) {
      return new BitmapCache.CacheResult(cachedBitmap.bitmap, cachedBitmap.extras);
    } else {
      return null;
    }
  }

  @Override
  public void put(final BitmapCache.CacheKey key, final Bitmap bitmap,
      final Map<String, ? extends Object> extras) {
    int sizeBytes = BitmapSizes.sizeOf(bitmap);

    // A bitmap of exactly maxSize bytes is still accepted and evicts everything else; putting
    // under an existing key hands the old CachedBitmap to the delegate.
    if (sizeBytes <= lru.maxSize()) {
      lru.put(key, new CachedBitmap(bitmap, extras, sizeBytes));
    } else {
      // Too large for the LRU: drop any older entry and hand the bitmap to the delegate
      lru.remove(key);

      // Because remove runs first, the delegate receives the older entry before this one under the
      // same key.
      delegate.put(key, bitmap, extras, sizeBytes);
    }
  }

  /**
   * LRU value whose byteSize is what SizedLruCache.sizeOf reports, so it must stay equal to the
   * size measured at put time.
   */
  public static final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map<String, Object> extras;
    public final int byteSize;

    public CachedBitmap(Bitmap bitmap, Map<String, ? extends Object> extras, int byteSize) {
      this.bitmap = bitmap;
      this.extras = (Map<String, Object>) extras;
      this.byteSize = byteSize;
    }
  }
}
