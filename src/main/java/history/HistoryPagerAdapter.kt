package history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.TypeBucket
import cashback.history.ui.CashbackHistorySectionFragment

/**
 * One cashback history page per grouping (all time, then each year); CashbackHistoryFragment fills
 * [items].
 */
class HistoryPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    val items: MutableList<TypeBucket.Grouping> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = CashbackHistorySectionFragment(items[position])
}
