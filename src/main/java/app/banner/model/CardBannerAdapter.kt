/*
 * Supplies one CardBannerFragment per banner to a ViewPager2 and passes each banner as a
 * serializable argument. Each page is keyed by the banner's bannerId.
 */
package app.banner.model

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.banner.model.CardBannerType as CardBanner

class CardBannerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val banners: MutableList<CardBanner> = ArrayList()

    /** The banners shown, replaced by the card tab. */
    val items: MutableList<CardBanner> get() = banners

    override fun getItemCount(): Int {
        return banners.size
    }

    override fun createFragment(position: Int): Fragment {
        return CardBannerFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    CardBannerFragment.EXTRA_BANNER,
                    banners[position],
                )
            }
        }
    }

    /**
     * Pages are keyed by bannerId, and containsItem checks the same ids. This lets the pager keep
     * or discard saved fragments when banners are added, removed or reordered.
     */
    override fun getItemId(position: Int): Long {
        return banners[position].bannerId
    }

    override fun containsItem(itemId: Long): Boolean {
        return banners.any { it.bannerId == itemId }
    }
}
