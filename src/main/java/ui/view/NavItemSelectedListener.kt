/*
 * Bottom navigation selection listener built from the fragment manager, the map from graph ids to
 * fragment tags, the tag list, and the Ref boxes and nav controller holder it shares with its
 * creator.
 */
package ui.view

import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.p0_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import jaja.asda.co.uk.R
import kotlin.jvm.internal.Ref
import l4.j_2

class NavItemSelectedListener(
    private val fragmentManager: FragmentManager,
    private val graphIdToTagMap: SparseArray<String>,
    private val navControllerRef: Ref.ObjectRef<j_2>,
    private val selectedTag: String,
    private val tagList: List<String>,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val selectedNavController: p0_2<j_2>
) : BottomNavigationView.b_2 {
    private val navHostId = R.id.nav_host_fragment
}
