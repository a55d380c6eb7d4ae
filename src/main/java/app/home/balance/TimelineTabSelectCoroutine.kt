/*
 * Suspending helper that animates the pager to the given page and returns once the scroll
 * completes.
 */
package app.home.balance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun TimelineTabSelectCoroutine(
    tabsState: PagerState,
    index: Int
) {
    tabsState.animateScrollToPage(index)
}
