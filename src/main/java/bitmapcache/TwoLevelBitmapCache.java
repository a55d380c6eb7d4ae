/*
 * Combines a trimmable primary cache with a sized secondary one. Lookups try the primary first and
 * fall back to the secondary, writes go only to the primary, and trim requests reach both.
 */
package bitmapcache;

import java.util.Map;

import util.Maps;

public final class TwoLevelBitmapCache implements BitmapCache {

  public final TrimmableBitmapCache primary;
  public final SizedBitmapCache secondary;

  public TwoLevelBitmapCache(TrimmableBitmapCache primary, SizedBitmapCache secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override public void trimMemory(int level) {
    primary.trimMemory(level);
    secondary.trimMemory(level);
  }

  @Override public CacheResult get(CacheKey key) {
    CacheResult primaryResult = primary.get(key);

    return primaryResult != null ? primaryResult : secondary.get(key);
  }

  @Override public void put(final CacheKey key, final CacheResult cacheResult) {
    // The stored key is a new CacheKey built from key.id and Maps.copy of its extras, and the
    // result extras also pass through Maps.copy before the primary put.
    CacheKey cacheKeyCopy = new CacheKey(key.id, Maps.copy(key.extras));

    Map<String, Object> extrasCopy = Maps.copy(cacheResult.extras);

    primary.put(cacheKeyCopy, cacheResult.bitmap, extrasCopy);
  }
}
