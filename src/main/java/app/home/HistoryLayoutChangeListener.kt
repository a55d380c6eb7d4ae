/*
 * On every layout change, this syncs the refresh state with the current tab's history list and
 * attaches a fresh ScrollRefreshListener to that list.
 */
package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.ScrollRefreshListener
import app.home.ui.AppBarRefreshController.Companion.updateRefreshState
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.home.BaseHomeFragment

class HistoryLayoutChangeListener(
    private val homeFragment: BaseHomeFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        // Acts only when the pager has more than one child and viewHelper is set; otherwise the
        // layout pass is ignored.
        if (homeFragment.binding.vpContainer.childCount > 1 && homeFragment.viewHelper != null) {
            val tabFragment = homeFragment.currentTabFragment ?: return
            // The lookup is null when the tab has no view yet, and both calls below still receive
            // that null list.
            val rvHistory = tabFragment.view?.findViewById<RecyclerView>(R.id.rvHistory)

            updateRefreshState(rvHistory, homeFragment.viewHelper!!)

            // The setter replaces the previous listener, so repeated layout passes leave a single
            // listener attached.
            rvHistory?.setOnScrollChangeListener(
                ScrollRefreshListener(rvHistory, homeFragment.viewHelper!!)
            )
        }
    }
}
