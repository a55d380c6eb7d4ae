package pager

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.offers.list.sections.ProductOffersFragment

/** Pull to refresh is off while the offers pager is being swiped sideways. */
class ProductOffersPageChangeCallback(
    private val fragment: ProductOffersFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srOffers)?.isEnabled =
            state == ViewPager2.SCROLL_STATE_IDLE
    }
}
