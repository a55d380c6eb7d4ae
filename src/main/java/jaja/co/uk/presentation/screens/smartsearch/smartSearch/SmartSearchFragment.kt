/*
 * Shows a smart search screen that switches between a list of recent searches and a list of search
 * criteria. The switch follows the pair emitted by searchState on the activity-scoped view model.
 * initViews creates both adapters and onDestroyView drops them, so the searchState observer
 * reaches the lists only through null-safe calls. Picking a recent search or a criterion applies
 * it to the shared view model and then navigates to the results. A true value from foundLiveData
 * also navigates there.
 */
package jaja.co.uk.presentation.screens.smartsearch.smartSearch

import android.view.View
import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentSmartSearchBinding
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import searchcriteria.SearchCriteriaAdapter
import smartsearch.EntitySelectionCallback
import smartsearch.RecentSearchAdapter
import smartsearch.RecentSearchCallback
import smartsearch.RecentSearchHolder
import smartsearch.SmartSearchViewModel
import smartsearch.VoidCallback

class SmartSearchFragment : BaseFragment() , RecentSearchCallback, VoidCallback,
    EntitySelectionCallback {



    // Shared with the hosting activity
    private val viewModel: SmartSearchViewModel by activityViewModel()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_smart_search
    }

    // View binding delegate for the fragment's layout
    private val binding by viewBinding(FragmentSmartSearchBinding::bind)

    /**
     * Set in initViews and cleared in onDestroyView, so it is null outside that span.
     */
    private var recentSearchesAdapter: RecentSearchAdapter? = null

    private var criteriaAdapter: SearchCriteriaAdapter? = null


    override fun onRecentSearchSelected(recentSearch: RecentSearch) {
        runDebounced {
            viewModel.applyRecentSearch(recentSearch)
            navigateTo(R.id.actionSearchResults)
        }

    }

    override fun onPostViewCreated() {
        // The first value of the pair is the criteria map, and the second is the recent searches
        // list.
        viewModel.searchState().observe(viewLifecycleOwner) {
            val criteria = it.first
            val recentSearches = it.second
            // A null criteria map reaches the adapter as an empty map.
            criteriaAdapter?.setCriteria(criteria ?: emptyMap())
            recentSearchesAdapter?.let { adapter ->
                adapter.items.clear()
                adapter.items.add(
                    RecentSearchHolder(
                        RecentSearchHolder.ItemType.Header,
                        isLast = false
                    )
                )
                // Example: three recent searches give four rows, a header and then three items,
                // and only the item at index 2 has isLast set to true. An empty list leaves just
                // the header.
                adapter.items.addAll(recentSearches.mapIndexed { index, search ->
                    RecentSearchHolder(
                        RecentSearchHolder.ItemType.Item(search),
                        isLast = index == recentSearches.lastIndex
                    )
                })

                // Refreshes the whole list, header included, since the number of items may change.
                adapter.notifyDataSetChanged()
            }


            // Null criteria means recent-search mode. The criteria list and the no-results view
            // are hidden, and either the recent list or the empty-recent message shows, depending
            // on whether any recent searches exist.
            if (criteria == null) {
                binding.rvSearchCriteria1.visibility = View.GONE
                binding.vSearchNoResults.llNoResults.visibility = View.GONE

                if (recentSearches.isNotEmpty()) {
                    binding.rvRecentSearches.visibility = View.VISIBLE
                    binding.noRecentSearches.visibility = View.GONE
                } else {
                    binding.rvRecentSearches.visibility = View.GONE
                    binding.noRecentSearches.visibility = View.VISIBLE
                }
            } else {
                // Non-null criteria hides both recent-search views, and an empty map shows the
                // no-results view in place of the criteria list.
                binding.rvRecentSearches.visibility = View.GONE
                binding.noRecentSearches.visibility = View.GONE
                if (criteria.isNotEmpty()) {
                    binding.rvSearchCriteria1.visibility = View.VISIBLE
                    binding.vSearchNoResults.llNoResults.visibility = View.GONE
                } else {
                    binding.vSearchNoResults.llNoResults.visibility = View.VISIBLE
                    binding.rvSearchCriteria1.visibility = View.GONE
                }
            }
        }

        // Only true navigates; false does nothing.
        viewModel.foundLiveData.observe(viewLifecycleOwner) {
            if (it) {
                navigateTo(R.id.actionSearchResultsWithoutAnimation)
            }
        }
    }

    /**
     * This fragment is passed twice to RecentSearchAdapter and once to SearchCriteriaAdapter, so
     * their events come back through the callback overrides in this class.
     */
    override fun initViews() {
        recentSearchesAdapter = RecentSearchAdapter(this, this)
        binding.rvRecentSearches.adapter = recentSearchesAdapter
        criteriaAdapter = SearchCriteriaAdapter(this)
        binding.rvSearchCriteria1.adapter = criteriaAdapter
    }

    /**
     * Only asks the view model to clear; the adapter is not touched here, so any change to the
     * list arrives through the searchState observer.
     */
    override fun execute() {
        runDebounced {
            viewModel.clearRecentSearches()
        }
    }

    /**
     * Drops the adapter references before the view is torn down, so they are not held past the
     * view's lifetime.
     */
    override fun onDestroyView() {
        criteriaAdapter = null
        recentSearchesAdapter = null
        super.onDestroyView()
    }

    /**
     * Applies the criterion to the shared view model first and then navigates to the results.
     */
    override fun onEntitySelected(criterion: SearchCriterion) {
        runDebounced {
            viewModel.applyCriteria(criterion)
            navigateTo(R.id.actionSearchResults)
        }
    }


}
