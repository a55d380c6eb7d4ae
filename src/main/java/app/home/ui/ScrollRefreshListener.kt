/*
 * On every scroll change, rechecks whether the first row is fully visible, so pull to refresh is
 * enabled only at the top of the list.
 */
package app.home.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A listener on scroll changes that enables/disables swipe refresh.
 */
class ScrollRefreshListener(
  private val recyclerView: RecyclerView,
  private val appBarController: AppBarRefreshController
) : View.OnScrollChangeListener {

  override fun onScrollChange(
    v: View?,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int
  ) {
    AppBarRefreshController.updateRefreshState(recyclerView, appBarController)
  }
}
