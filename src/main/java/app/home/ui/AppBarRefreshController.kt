package app.home.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.swipeRefresh.PullRefresh

/**
 * A controller that sets up the app bar behaviour and updates the swipe refresh state
 * depending on the position of the list.
 */
class AppBarRefreshController(
  private val rootView: View
) {

  /**
   * Installs an [AppBarLayout.Behavior] with the project specific drag callback on the app bar.
   */
  init {
    // Throws if the app bar is missing or its parent is not a CoordinatorLayout.
    val lp = rootView.findViewById<AppBarLayout>(R.id.appbar).layoutParams as CoordinatorLayout.LayoutParams
    val behavior = AppBarLayout.Behavior()
    behavior.setDragCallback(AppBarOffsetListener())
    lp.behavior = behavior
  }

  companion object {

    /**
     * Lets the child scroll up unless the first item of the list is completely visible.
     */
    fun updateRefreshState(
      recyclerView: RecyclerView?,
      appBarController: AppBarRefreshController
    ) {
      // Null for a missing or non-linear layout manager, and NO_POSITION (-1) for an empty list.
      val firstVisibleRow = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
      val refreshView = appBarController.rootView.findViewById<PullRefresh>(R.id.refreshView)
      // Any value other than 0, null included, marks the child as able to scroll up. Only a fully
      // visible row 0 clears it.
      refreshView?.canChildScrollUp = firstVisibleRow != 0
    }

  }
}
