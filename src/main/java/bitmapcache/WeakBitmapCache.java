/*
 * Keeps bitmaps only through weak references, grouped per key in lists sorted largest first, so an
 * entry stops answering once the garbage collector clears its bitmap. put, get and trimMemory
 * synchronize on the instance. put adds or replaces an entry and get returns the first bitmap
 * still alive. Both calls count up putCount so that cleared entries are swept by trimCleared on
 * every eleventh call, and trimMemory also sweeps at most levels.
 */
package bitmapcache;

import static android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class WeakBitmapCache implements SizedBitmapCache {

  public final LinkedHashMap<BitmapCache.CacheKey, ArrayList<WeakEntry>> entries = new LinkedHashMap<>();
  public int putCount;

  @Override public synchronized void trimMemory(int level) {
    // Levels under 10 (RUNNING_LOW) and exactly 20 (UI_HIDDEN) leave the map alone; any other
    // level sweeps out cleared references.
    if (level < TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_UI_HIDDEN) {
      // Keep weak ref
      return;
    }

    trimCleared();
  }

  @Override public synchronized BitmapCache.CacheResult get(BitmapCache.CacheKey key) {
    BitmapCache.CacheResult result = null;

    final ArrayList<WeakEntry> bitmaps = entries.get(key);
    if (bitmaps == null) {
      return null;
    }

    // Lists are sorted by size, so the first live reference is the largest surviving bitmap for
    // the key; if all are cleared the result stays null.
    for (WeakEntry weakEntry : bitmaps) {
      Bitmap bitmap = weakEntry.bitmapRef.get();
      if (bitmap != null) {
        result = new BitmapCache.CacheResult(bitmap, weakEntry.extras);
        break;
      }
    }

    // Remove all cleared weak references after 'count' rule
    if (putCount++ >= 10) {
      trimCleared();
    }

    return result;
  }

  @Override public synchronized void put(final BitmapCache.CacheKey key, final Bitmap bitmap,
      final Map<String, ? extends Object> extras, final int sizeBytes) {
    ArrayList<WeakEntry> weakEntries = entries.get(key);
    if (weakEntries == null) {
      weakEntries = new ArrayList<>();
      entries.put(key, weakEntries);
    }

    // The identity hash lets a stored entry for this same bitmap be spotted cheaply before the
    // referents are compared with ==.
    final int hash = System.identityHashCode(bitmap);
    WeakEntry entry = new WeakEntry(hash, new WeakReference<>(bitmap), extras, sizeBytes);

    // Entries stay sorted by size, largest first
    int n = weakEntries.size();
    int i = 0;
    // Example with sizes [400, 200]: a 300-byte bitmap skips 400, stops at 200 and is inserted at
    // index 1; 500 goes to index 0; 100 is appended after the loop; an equal size goes before the
    // existing entry unless it is the same bitmap, which is replaced in place.
    for (; i < n; i++) {
      WeakEntry weakEntry = weakEntries.get(i);
      if (sizeBytes < weakEntry.size) {
        continue;
      }

      if (weakEntry.hash == hash && weakEntry.bitmapRef.get() == bitmap) {
        weakEntries.set(i, entry);
      } else {
        weakEntries.add(i, entry);
      }

      break;
    }

    if (i >= n) {
      weakEntries.add(entry);
    }

    // putCount is shared by get and put and starts from 0: calls see 0 through 9, and the eleventh
    // call since the last sweep sees 10 and runs trimCleared, which resets it.
    if (putCount++ >= 10) {
      trimCleared();
    }
  }

  public void trimCleared() {
    putCount = 0;

    // Empty and one-entry lists drop their key once the referent is gone; longer lists are
    // compacted in place, with removedCount shifting the index, e.g. [cleared, live, cleared]
    // reads positions 0, 0, 1 and ends as [live].
    Iterator<ArrayList<WeakEntry>> iter = entries.values().iterator();
    while (iter.hasNext()) {
      ArrayList<WeakEntry> currentEntries = iter.next();
      if (currentEntries.size() <= 1) {
        WeakEntry entry = CollectionsKt.firstOrNull(currentEntries);
        Bitmap bitmap = entry != null && entry.bitmapRef != null ? entry.bitmapRef.get() : null;
        if (bitmap == null) {
          iter.remove();
        }
        continue;
      }

      for (int i = 0, size = currentEntries.size(), removedCount = 0; i < size; i++) {
        WeakEntry weakEntry = currentEntries.get(i - removedCount);
        Bitmap bitmap = weakEntry.bitmapRef.get();
        if (bitmap == null) {
          currentEntries.remove(i - removedCount);
          removedCount++;
        }
      }

      if (currentEntries.isEmpty()) {
        iter.remove();
      }
    }
  }

  /**
   * hash is the bitmap's identity hash taken at put, and size, in bytes, decides the entry's place
   * in its key's list.
   */
  public static final class WeakEntry {
    public final int hash;
    public final WeakReference<Bitmap> bitmapRef;
    public final Map<String, Object> extras;
    public final int size;

    public WeakEntry(int hash, WeakReference<Bitmap> bitmapRef, Map<String, ? extends Object> extras,
        int size) {
      this.hash = hash;
      this.bitmapRef = bitmapRef;
      this.extras = (Map<String, Object>) extras;
      this.size = size;
    }
  }
}
