/*
 * Feeds the lazy layout its page count, keys and composables. Keys come from the nearest-range map
 * and fall back to the interval content's key. Each page is composed inside a pinnable item that
 * keeps its saveable state under that key.
 */
package pager.lazy

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.Composable

@OptIn(ExperimentalFoundationApi::class)
internal class PagerItemProvider(
  private val state: ScheduleRangeContinuation,
  private val intervalContent: PagerIntervalContent,
  private val keyIndexMap: NearestRangeKeyIndexMap,
) : LazyLayoutItemProvider {

  override val itemCount: Int
    get() = intervalContent.intervals.size

  @Composable
  override fun Item(index: Int, key: Any) {
    LazyLayoutPinnableItem(key, index, state.saveableStateHolder) {
      val interval = intervalContent.intervals.get(index)
      // Subtracting startIndex gives the position inside the interval. Because the one interval
      // starts at 0, page 3 gets 3.
      interval.value.content.invoke(
        PagerScopeImpl,
        index - interval.startIndex,
      )

    }
  }

  override fun getKey(index: Int) = keyIndexMap.getKey(index) ?: intervalContent.getKey(index)

  override fun getIndex(key: Any) = keyIndexMap.getIndex(key)

  override fun getContentType(index: Int): Any? = null

  override fun hashCode(): Int {
    return intervalContent.hashCode()
  }

  /**
   * Two providers are equal when their interval content is equal, whatever their state or key map.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PagerItemProvider) return false

    return intervalContent == other.intervalContent

  }
}
