/*
 * Holds no bitmaps of its own: get always reports a miss, trimMemory does nothing, and put
 * measures each bitmap with BitmapSizes.sizeOf and hands it straight to the SizedBitmapCache
 * delegate.
 */
package bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

import util.BitmapSizes;

public final class ForwardingBitmapCache implements TrimmableBitmapCache {

  public final SizedBitmapCache delegate;

  public ForwardingBitmapCache(SizedBitmapCache delegate) {
    this.delegate = delegate;
  }

  @Override public void trimMemory(int level) {
    // We do not maintain any memory, so trimming is no-op
  }

  @Override public BitmapCache.CacheResult get(BitmapCache.CacheKey key) {
    return null;
  }

  @Override public void put(final BitmapCache.CacheKey key, final Bitmap bitmap,
      final Map<String, ? extends Object> extras) {
    int sizeBytes = BitmapSizes.sizeOf(bitmap);

    delegate.put(key, bitmap, extras, sizeBytes);
  }
}
