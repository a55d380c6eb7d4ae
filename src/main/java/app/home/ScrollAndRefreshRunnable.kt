/*
 * Posted task that scrolls the home pager to a page and only then animates the banner in. It does
 * nothing once the fragment is gone.
 */
package app.home

import jaja.co.uk.presentation.screens.home.BaseHomeFragment

class ScrollAndRefreshRunnable(
    private val homeFragment: BaseHomeFragment,
    private val position: Int
) : Runnable {
    override fun run() {
        // sanity checks
        if (!homeFragment.isAdded || homeFragment.isDetached || homeFragment.isRemoving) return

        // If scrolling throws, the banner animation is skipped and the exception is swallowed.
        runCatching {
            homeFragment.scrollToPage(position)
            homeFragment.animateBannerIn()
        }
    }
}
