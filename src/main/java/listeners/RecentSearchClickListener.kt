package listeners

import android.view.View
import smartsearch.RecentSearchCallback
import smartsearch.RecentSearchViewHolder

/** A click on a recent-search row's arrow opens that search. */
internal class RecentSearchClickListener(
    private val id: Int,
    private val callback: RecentSearchCallback,
    private val holder: RecentSearchViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.onRecentSearchSelected(holder.recentSearch)
    }
}
