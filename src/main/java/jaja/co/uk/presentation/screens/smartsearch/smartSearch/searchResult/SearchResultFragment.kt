/*
 * Shows smart-search results: a pager of timeline sections with tabs, a suggestion list, the
 * applied criteria list and the chosen date range. Two activity-scoped view models feed it:
 * SmartSearchViewModel supplies the applied search, the criteria state and a found flag, while
 * SearchViewModel holds sections, suggestions, the range and a searchState pair of (search,
 * range). Criterion and entity clicks both end in applyCriteria, and the range picker is reached
 * through rangeNavigation, its result written back into the second half of searchState. The
 * observers in onPostViewCreated use the lateinit adapters set in initViews, so that setup has to
 * happen first or they throw.
 */
package jaja.co.uk.presentation.screens.smartsearch.smartSearch.searchResult

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.document.ui.BaseFragment
import app.ui.clicks.setDebouncedClickListener
import com.google.android.material.tabs.TabLayoutMediator
import jaja.co.uk.presentation.common.viewBinding
import databinding.FragmentSearchResultBinding
import app.search5.SearchRange
import app.dates.DateFormatHolder
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.SearchCriterion
import jaja.co.uk.presentation.screens.smartsearch.calendar.TransactionsRangeActivity
import java.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import search.SearchViewModel
import searchcriteria.SearchCriteriaAdapter
import searchresult.ClearRecentSearchHandler
import searchresult.RecentSearchClickHandler
import smartsearch.EntitySelectionCallback
import smartsearch.SmartSearchViewModel
import suggestion.SmartSuggestionAdapter
import app.searchresults.timeline.SearchTimelineSectionFactory
import app.ui.text.setGoneOrInvisible

class SearchResultFragment : BaseFragment(), SmartSuggestionAdapter.OnCriteriaClickListener,
    EntitySelectionCallback {
    override fun getLayoutResId() = R.layout.fragment_search_result
    private val binding by viewBinding(FragmentSearchResultBinding::bind)
    private val resultsViewModel by activityViewModel<SmartSearchViewModel>()
    internal val searchViewModel by activityViewModel<SearchViewModel>()
    private lateinit var viewPagerAdapter: SearchTimelineSectionFactory
    private lateinit var suggestionsAdapter: SmartSuggestionAdapter
    private lateinit var searchCriteriaAdapter: SearchCriteriaAdapter
    /**
     * Null until the first non-null section list arrives; kept so each new list can detach the
     * previous mediator before linking a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onViewReady() {
        binding.btnOpenSearchRangePicker.setDebouncedClickListener(RecentSearchClickHandler(this))
        binding.btnClearSearchRange.setDebouncedClickListener(ClearRecentSearchHandler(this))
    }

    override fun initViews() {
        viewPagerAdapter = SearchTimelineSectionFactory(childFragmentManager, lifecycle)

        binding.vpContainer.adapter = viewPagerAdapter

        suggestionsAdapter = SmartSuggestionAdapter(this)
        binding.rvSmartSuggestions.adapter = suggestionsAdapter

        searchCriteriaAdapter = SearchCriteriaAdapter(this)

        binding.rvSearchCriteria.adapter = searchCriteriaAdapter
    }

    override fun onPostViewCreated() {
        // Copying to a list and applying distinctUntilChanged means the pager and tabs are rebuilt
        // only when the section content differs by equals, not on every emission.
        searchViewModel.sections.map { it?.toList() }
            .distinctUntilChanged().observe(viewLifecycleOwner, Observer { sections ->
            if (sections != null) {
                viewPagerAdapter.submitSections(sections)

                // Only one mediator links tabs and pager at a time; with auto-refresh off, a fresh
                // mediator per emission is what gives the tabs titles from this emission's
                // sections.
                tabLayoutMediator?.detach()
                tabLayoutMediator = TabLayoutMediator(
                    binding.tlTabs, binding.vpContainer, false
                ) { tab, position ->
                    tab.text = sections[position].getTitle(requireContext())
                }.also { it.attach() }

                // Selects the last section, e.g. with 4 sections both page and tab index 3.
                binding.vpContainer.setCurrentItem(sections.size - 1)
                binding.tlTabs.setScrollPosition(sections.size - 1, 0f, true)
            }
        })
        searchViewModel.suggestions.observe(viewLifecycleOwner, Observer {
            suggestionsAdapter.setItems(it)
            binding.rvSmartSuggestions.visibility = if (it.isEmpty())
                android.view.View.GONE else android.view.View.VISIBLE
        })
        resultsViewModel.appliedSearchFlow
            .asLiveData(resultsViewModel.mainScope.coroutineContext)
            .observe(viewLifecycleOwner, Observer {
            // A null applied search clears both halves of searchState; otherwise the new search
            // replaces the first half while the current range is kept.
            if (it == null) {
                searchViewModel.searchState.value = null to null
            } else {
                searchViewModel.searchState.value = it to searchViewModel.searchState.value?.second
            }
        })
        resultsViewModel.foundLiveData.observe(viewLifecycleOwner, Observer {
            // Only a false flag calls canNavigateUp; true values do nothing here.
            if (!it) canNavigateUp()
        })
        // The adapter always gets a list via orEmpty; null criteria hide both the list and the
        // no-results view, an empty list shows only no-results, and a non-empty list shows only
        // the criteria.
        resultsViewModel.stateLazy.value.observe(viewLifecycleOwner, Observer {
            val criteria = it.first
            searchCriteriaAdapter.setCriteria(criteria.orEmpty())
            if (criteria == null) {
                binding.rvSearchCriteria.isVisible = false
                binding.llNoResults1.isVisible = false
            } else if (criteria.isEmpty()) {
                binding.rvSearchCriteria.isVisible = false
                binding.llNoResults1.isVisible = true
            } else {
                binding.rvSearchCriteria.isVisible = true
                binding.llNoResults1.isVisible = false
            }
        })
        searchViewModel.searchRange.observe(viewLifecycleOwner, Observer { searchRange ->
            val startDate = searchRange?.startDate
            val endDate = searchRange?.endDate
            // With no dates the range text and clear button are hidden and tabs shown; any set
            // date shows the range and hides the tabs.
            if (startDate == null && endDate == null) {
                binding.tvSearchRange.setGoneOrInvisible(true)
                binding.btnClearSearchRange.setGoneOrInvisible(true)
                binding.tlTabs.isVisible = true
            } else {
                binding.tvSearchRange.isVisible = true
                binding.btnClearSearchRange.isVisible = true
                binding.tlTabs.setGoneOrInvisible(false)
                val formatter = DateFormatHolder.dateFormatter
                val formattedDate = when {
                    startDate == null && endDate == null -> ""
                    // Only a start gives "start"; only an end gives " - end"; both give "start -
                    // end".
                    endDate == null -> formatter.format(startDate)
                    else -> (startDate?.let { formatter.format(it) } ?: "") + " - " +
                        formatter.format(endDate)
                }
                binding.tvSearchRange.text = formattedDate
            }
        })
        searchViewModel.rangeNavigation.observe(viewLifecycleOwner, Observer { (recentSearch, searchRange) ->
            val startDate = searchRange?.startDate
            val endDate = searchRange?.endDate
            // The extras and the request code 5782 match what onActivityResult checks and reads
            // back.
            val rangeIntent = Intent(requireContext(), TransactionsRangeActivity::class.java)
            rangeIntent.putExtra("search", recentSearch)
            rangeIntent.putExtra("start_date", startDate)
            rangeIntent.putExtra("end_date", endDate)
            startActivityForResult(rangeIntent, 5782)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another code or a non-OK result leave searchState untouched.
        if (requestCode == 5782 && resultCode == Activity.RESULT_OK) {
            val searchState = searchViewModel.searchState
            val currentState = searchState.value
            val range = SearchRange(
                if (data != null) {
                    // From API 33 the typed getter is used; older releases use the untyped one
                    // with a safe cast, so a value that is not a LocalDate becomes null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra("start_date", LocalDate::class.java)
                    } else data.getSerializableExtra("start_date") as? LocalDate
                } else null,
                if (data != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra("end_date", LocalDate::class.java)
                    } else data.getSerializableExtra("end_date") as? LocalDate
                } else null
            )
            // Keeps the current search and replaces only the range; a null state or missing data
            // yields a null search or a range with both dates null.
            searchState.value = currentState?.first to range
        }
    }

    /**
     * Goes through runDebounced, whereas onCriterionClicked applies the criterion at once; both
     * reach the same applyCriteria.
     */
    override fun onEntitySelected(entity: SearchCriterion) = runDebounced {
        resultsViewModel.applyCriteria(entity)
    }

    override fun onCriterionClicked(criterion: SearchCriterion) {
        resultsViewModel.applyCriteria(criterion)
    }
}
