/*
 * Posted task that moves the tab indicator to a position with zero offset and also updates the
 * selected tab text. It skips detached fragments and ignores exceptions.
 */
package app.home

import jaja.co.uk.presentation.screens.home.BaseHomeFragment

class ScrollToPositionRunnable(
    private val homeFragment: BaseHomeFragment,
    private val position: Int
) : Runnable {
    override fun run() {
        // sanity checks
        if (!homeFragment.isAdded || homeFragment.isDetached || homeFragment.isRemoving) return

        runCatching {
            homeFragment.binding.tabLayout.setScrollPosition(position, 0f, true)
        }
    }
}
