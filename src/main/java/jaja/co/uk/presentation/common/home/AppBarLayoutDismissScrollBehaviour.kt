/*
 * Makes p return true only while the given PullRefresh is not refreshing, and false for as long as
 * a refresh is running.
 */
package jaja.co.uk.presentation.common.home

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import jaja.co.uk.presentation.common.widgets.swipeRefresh.PullRefresh

class AppBarLayoutDismissScrollBehaviour(private val pullRefresh: PullRefresh) : AppBarLayout.Behavior() {

    override fun p(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View): Boolean {
        return !pullRefresh.isRefreshing
    }
}
