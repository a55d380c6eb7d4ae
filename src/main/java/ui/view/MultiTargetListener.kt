/*
 * One listener class serves two roles, chosen by kind and by the interface used. As a
 * TabLayoutMediator strategy it titles tabs for the cashback history (kind 1) or search results
 * (any other kind). As a reselect listener it acts on the tab's NavHostFragment. owner and extra
 * are untyped and cast per role, so a mismatched pair throws on first use.
 */
package ui.view

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.money.IdvSessionRepositoryHolder
import app.model2.TypeBucket
import app.timeline2.TimelineSection
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.cashback.history.sections.CashbackHistoryFragment
import jaja.co.uk.presentation.screens.smartsearch.smartSearch.searchResult.SearchResultFragment

class MultiTargetListener(val kind: Int, val owner: Any, val extra: Any) :
    BottomNavigationView.OnNavigationItemReselectedListener,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        when (kind) {
            // Tab i takes extra[i]: a YearGroup shows its uniqueName, and any other grouping shows
            // the all-time label.
            1 -> {
                owner as CashbackHistoryFragment
                extra as List<TypeBucket.Grouping>
                tab.a(
                    when (val item = extra[i]) {
                        is TypeBucket.Grouping.YearGroup -> {
                            item.uniqueName
                        }

                        else -> {
                            owner.requireContext()
                                .getString(R.string.timeline_section_type_all_time)
                        }
                    }
                )
            }

            else -> {
                owner as SearchResultFragment
                extra as List<TimelineSection.TimelineSectionType?>
                // The title comes from the section type at the tab's position, which may be null.
                tab.a(
                    IdvSessionRepositoryHolder.sectionTitle(
                        owner.requireContext(),
                        extra[i]
                    )
                )
            }
        }
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        // Here owner maps menu item ids to fragment tags and extra is the fragment manager; a tag
        // with no fragment makes the NavHostFragment cast throw.
        owner as SparseArray<String>
        extra as FragmentManager
        val galleryNavHost =
            extra.findFragmentByTag(owner[item.itemId]) as NavHostFragment
        galleryNavHost.H0().also { gallery ->
            gallery.q(gallery.h().l, false)
        }
    }
}
