/*
 * Discards every put and reports a miss on every get, giving a SizedBitmapCache that holds nothing
 * and ignores trim requests.
 */
package bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

public final class NoOpBitmapCache implements SizedBitmapCache {

  @Override public void trimMemory(int level) {

  }

  @Override public BitmapCache.CacheResult get(BitmapCache.CacheKey key) {
    return null;
  }

  @Override
  public void put(final BitmapCache.CacheKey key, final Bitmap bitmap,
      final Map<String, ? extends Object> extras, final int sizeBytes) {

  }
}
