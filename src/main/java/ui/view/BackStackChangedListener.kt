package ui.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.p0_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import l4.j_2

class BackStackChangedListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val selectedTag: String?,
    private val bottomNavigation: BottomNavigationView,
    private val firstFragmentGraphId: Ref.IntRef,
    private val selectedNavController: p0_2<j_2>
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // The tab check runs only when the first fragment is not showing.
        if (!isOnFirstFragment.element) {
            var i: Int = 0
            val size: Int
            // Throws if selectedTag is null when this branch is reached.
            val tag = selectedTag!!

            size = fragmentManager.backStackEntryCount
            // Linear search by back-stack entry name; if the tag is missing, i ends equal to size.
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

        (selectedNavController.getValue() as j_2?)?.let {
            if (it.f() == null) {
                it.m(
                    it.h().h,
                    null,
                    null
                )
            }
        }
    }

    override fun a(fragment: Fragment, v: Boolean) {
    }

    override fun b(fragment: Fragment, v: Boolean) {
    }
}
