/*
 * Keeps the bottom navigation in step with the fragment back stack. When the remembered tab's
 * entry is gone, it selects the first tab, and it sends a nav controller with no destination to
 * its start destination. Flags and ids arrive in Ref boxes, so values the owner changes later are
 * read here.
 */
package ui.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import androidx.navigation.NavController

class BackStackChangedListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val selectedTag: String?,
    private val bottomNavigation: BottomNavigationView,
    private val firstFragmentGraphId: Ref.IntRef,
    private val selectedNavController: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // Skipped while the first tab is showing; otherwise selectedTag must be non-null or the !!
        // throws.
        if (!isOnFirstFragment.element) {
            var i: Int = 0
            val size: Int
            val tag = selectedTag!!

            size = fragmentManager.backStackEntryCount
            // Linear scan for an entry named tag; i ends equal to size only when none matches.
            while (i < size) {
                if (fragmentManager.getBackStackEntryAt(i).name == tag) {
                    break
                }
                i++
            }
            // The selected tab is no longer on the back stack, so fall back to the first tab
            if (i == size) {
                bottomNavigation.setSelectedItemId(firstFragmentGraphId.element)
            }
        }

        (selectedNavController.getValue() as NavController?)?.let {
            // Only a controller with no current destination is moved, to its graph's start
            // destination, with no arguments or options.
            if (it.currentDestination == null) {
                it.navigate(
                    it.graph.startDestinationId,
                    null,
                    null
                )
            }
        }
    }

    override fun onBackStackChangeStarted(fragment: Fragment, v: Boolean) {
    }

    override fun onBackStackChangeCommitted(fragment: Fragment, v: Boolean) {
    }
}
