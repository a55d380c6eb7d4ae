package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.offers3.UIOffersSection
import offers.OffersSectionFragment

/** The offers pager: one OffersSectionFragment page per section, in list order. */
class ProductOffersPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val sections = ArrayList<UIOffersSection>()
    private val itemIds = ArrayList<Long>()
    private var nextItemId = 0L

    override fun getItemId(position: Int): Long = itemIds[position]

    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    override fun getItemCount(): Int = sections.size

    override fun createFragment(position: Int): Fragment = OffersSectionFragment(sections[position])

    /** Shows [items]; every page is rebuilt, because a section's offers may have changed. */
    fun submitList(items: List<UIOffersSection>) {
        sections.clear()
        sections.addAll(items)
        itemIds.clear()
        items.forEach { _ -> itemIds.add(nextItemId++) }
        notifyDataSetChanged()
    }
}
