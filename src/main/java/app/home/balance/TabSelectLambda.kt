/*
 * Handles a click on one tab: it stores the tab index in shared int state, then launches a
 * coroutine on the given scope that animates the pager to that page.
 */
package app.home.balance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class TabSelectLambda(private val page: Int,private val scope: CoroutineScope,private val selectedTab: MutableIntState,private val tabsState: PagerState) : () -> Unit {
    override fun invoke() {
        // This is set synchronously, before the scroll animation starts in the launched coroutine.
        selectedTab.intValue = page
        scope.launch {
           TimelineTabSelectCoroutine(tabsState, page)
        }
    }
}
