/*
 * Wraps one page lambda and an optional key function as a single interval that covers all count
 * pages, so a lazy layout can look up each page's content and key by index.
 */
package pager.lazy

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

@OptIn(ExperimentalFoundationApi::class)
internal class PagerIntervalContent(
  pageContent: @Composable PagerScope.(Int) -> Unit,
  itemKey: ((Int) -> Any)?,
  count: Int,
) : LazyLayoutIntervalContent<Dimension>() {
  val pageContent = pageContent
  override val intervals: MutableIntervalList<Dimension> = MutableIntervalList()
  val itemKey = itemKey


  init {

    // The single interval starts at index 0, so each page index falls in it and its position
    // inside the interval equals the page index.
    intervals.addInterval(
      count,
      Dimension(itemKey = itemKey, content = pageContent)
    )
  }

}
